package sk.tb.mobapp.onboarding.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Onboarding intor request.
 */
@Getter
@Setter
@EqualsAndHashCode
public class OnboardingIntroRequest implements Serializable {

    /**
     * False in case user did not agree with the agreement.
     */
    private Boolean agreementAccepted; 
    
}
