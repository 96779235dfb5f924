package sk.tb.mobapp.types.forms.actions;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A docbox document: its message and the participant that it belongs to.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DocboxDocumentId implements Serializable {

  private long messageId;

  private long participantId;
}
