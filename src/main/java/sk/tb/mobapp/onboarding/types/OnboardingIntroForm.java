package sk.tb.mobapp.onboarding.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Onboarding intro form.
 */
@Getter
@Setter
@EqualsAndHashCode
public class OnboardingIntroForm implements Serializable {

    /**
     * Cancel confirmation form.
     * Form containing the question and operations for the final cancellation
     * of the process.
     */
    private OnboardingCancelConfirmation cancelConfirmation;

    /**
     * Server may send an image representing the intro ful screen.
     */
    private String imageUrl;

    /**
     * Heading displayed above text.
     */
    private String header;

    /**
     * Tetx which informs user about the proces.
     */
    private String text;

    /**
     * Continue operation label. 
     */
    private String continueLabel;

    /**
     * Optional agreement.
     * Some processes may want user to review the agreement. 
     * This may trigger on extra table displayed for user to review
     * and make hin agree with the agreement.
     */
    private OnboardingAgreement agreement;
}
