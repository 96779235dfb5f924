package sk.tb.mobapp.idcard.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Data of an id card.
 */
@Getter
@Setter
@EqualsAndHashCode
public class IdCardParams implements Serializable {

    private String firstName;
    private String lastName;
    private String documentNumber;
    private Date dateOfBirth;
    private Date dateOfExpiry;

}
