package sk.tb.mobapp.payment2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A country of the SEPA area and whether charges are hidden for payments to it.
 */
@Getter
@Setter
@EqualsAndHashCode
public class Payment2SepaCountry implements Serializable {

    private String countryCode;
    private boolean chargesHidden;
    private boolean euMember;
    private boolean eeaMember;

}
