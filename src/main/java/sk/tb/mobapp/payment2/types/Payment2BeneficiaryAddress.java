/*
 * A plain mutable, serializable holder for a beneficiary's postal address; Lombok generates the
 * accessors and an equality check that compares every field.
 */
package sk.tb.mobapp.payment2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since(value = "3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2BeneficiaryAddress implements Serializable {
    private String street;
    private String streetNumber;
    private String city;
    private String postCode;
    /**
     * The country is kept as free text here.
     */
    private String country;
}
