package sk.tb.mobapp.onboarding.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Onboarding agreement form.
 * Form let user read and agree with the agreement or reject it.
 */
@Getter
@Setter
@EqualsAndHashCode
public class OnboardingAgreement implements Serializable {

    /**
     * Form label.
     */
    private String label;

    /**
     * Title of the document.
     */
    private String documentTitle;

    /**
     * Uniform resource locator to the document contents.
     */
    private String documentUrl;

    /**
     * Accept button label.
     */
    private String acceptButtonLabel;

    /**
     * Reject button label.
     */
    private String rejectButtonLabel;

}
