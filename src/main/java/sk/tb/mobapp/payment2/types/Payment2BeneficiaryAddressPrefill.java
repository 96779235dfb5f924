/*
 * Holds a beneficiary address to be filled in ahead of time, as its own comment says. Its fields
 * match Payment2BeneficiaryAddress except that the country is a structured type; Lombok generates
 * the accessors and field-based equality.
 */
package sk.tb.mobapp.payment2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * predvyplnena adresa
 */
@Since(value = "3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2BeneficiaryAddressPrefill implements Serializable {
    private String street;
    private String streetNumber;
    private String city;
    private String postCode;
    /**
     * Typed as Payment2Country, not the plain String used by Payment2BeneficiaryAddress.
     */
    private Payment2Country country;
}
