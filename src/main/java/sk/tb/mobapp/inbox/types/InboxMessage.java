package sk.tb.mobapp.inbox.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A message of the inbox: its subject, when it came and its text.
 */
@Getter
@Setter
@EqualsAndHashCode
public class InboxMessage implements Serializable {

    private long messageId;
    private String title;
    private Date date;
    private String text;
}
