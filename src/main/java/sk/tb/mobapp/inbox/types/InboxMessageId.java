package sk.tb.mobapp.inbox.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The id of a message of the inbox.
 */
@Getter
@Setter
@EqualsAndHashCode
public class InboxMessageId implements Serializable {

    private long messageId;
}
