package sk.tb.mobapp.docboxmessage.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The documents of the client's docbox, newest first.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DocboxMessages implements Serializable {

    private List<DocboxMessage> messages;
}
