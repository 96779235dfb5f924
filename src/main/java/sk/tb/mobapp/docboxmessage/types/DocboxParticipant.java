package sk.tb.mobapp.docboxmessage.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * One party of a docbox document: its name, its role and what it has done with the document.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DocboxParticipant implements Serializable {

    private String name;
    private String role;
    private String detail;
}
