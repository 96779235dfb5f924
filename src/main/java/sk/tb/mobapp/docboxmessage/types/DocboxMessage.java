package sk.tb.mobapp.docboxmessage.types;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;

/**
 * A document of the docbox, as the client's participation in a message: found by its message and
 * participant, by its document id or by the process that made it.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DocboxMessage implements Serializable {

    private long messageId;
    private long participantId;
    private String documentId;
    private String dsaProcessId;
    private String title;
    private String type;
    private String number;
    private String status;
    private Date date;
    private FormattedText content;
    private List<DocboxParticipant> participants;
}
