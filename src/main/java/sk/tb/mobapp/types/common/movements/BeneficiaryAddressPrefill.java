package sk.tb.mobapp.types.common.movements;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.payment2.types.Payment2Country;

/**
 * Address of the beneficiary that a movement fills into a payment.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BeneficiaryAddressPrefill implements Serializable {

    private String street;
    private String city;
    private String postCode;
    private Payment2Country country;

}
