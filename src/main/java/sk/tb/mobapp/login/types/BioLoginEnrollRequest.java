/*
 * Serializable request pairing an optional PIN flag with nested enrolment parameters.
 */
package sk.tb.mobapp.login.types;

import jakarta.validation.Valid;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class BioLoginEnrollRequest implements Serializable {

    /**
     * The boxed Boolean stays null when the flag is omitted, as distinct from false.
     */
    private Boolean pinAuthorizationEnabled;
    @Valid
    private BioLoginEnrollParams bioLoginEnrollParams;
}
