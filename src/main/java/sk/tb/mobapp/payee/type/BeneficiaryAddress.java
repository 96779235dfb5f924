/*
 * Holds a beneficiary's postal address, serializable, with Lombok equality over every field.
 */
package sk.tb.mobapp.payee.type;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.22")
public class BeneficiaryAddress implements Serializable {
    private Country beneficiaryCountry;
    private String beneficiaryCity;
    /**
     * The postcode and house number are separate strings from the street and city.
     */
    private String beneficiaryZip;
    private String beneficiaryStreet;
    private String beneficiaryStreetNo;
}
