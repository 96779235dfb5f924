package sk.tb.mobapp.docboxmessage.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Which docbox document to give: by its message and participant, else by its document id, else by
 * the process that made it.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DocboxMessageRequest implements Serializable {

    private Long messageId;
    private Long participantId;
    private String documentId;
    private String dsaProcessId;
}
