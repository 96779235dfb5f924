/*
 * Carries a person's name, titles, citizenship, birth data, address and identity-document details,
 * alongside the navigation command and alert that are passed to ClidResponse. Lombok generates the
 * accessors, and equality also compares the superclass state. Jackson builds instances through the
 * two-argument constructor and then fills the remaining fields through the setters.
 */
package sk.tb.mobapp.clid.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ClidRfoDataResponse extends ClidResponse {
    private String firstName;
    private String lastName;
    private String titleBefore;
    private String titleAfter;
    private String citizenship;
    private Date birthDate;
    private String birthNumber;
    private String street;
    private String streetNumber;
    private String city;
    private String zipCode;
    /**
     * Lombok names the accessors isZipCodeEditable and setZipCodeEditable, so Jackson reads and
     * writes this property as zipCodeEditable.
     */
    private boolean isZipCodeEditable;
    private String documentNumber;
    private Date documentExpirationDate;
    private String documentIssuerCountry;
    private String rfoBirthCountry;

    public ClidRfoDataResponse(ClidNavigationCommand navigation) {
        super(navigation);
    }

    @JsonCreator
    public ClidRfoDataResponse(@JsonProperty("command") ClidNavigationCommand command,
                               @JsonProperty("alert") ClidAlert alert) {
        super(command, alert);
    }
}
