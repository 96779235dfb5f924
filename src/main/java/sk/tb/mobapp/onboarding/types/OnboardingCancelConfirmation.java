package sk.tb.mobapp.onboarding.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Onboarding cancel confirmation form.
 * Some steps of the onboarding process can be canceled. For critical steps,
 * the confiramtion should be provided.
 * 
 * Confirmation form consist of button, texts, and some labels.
 */
@Getter
@Setter
@EqualsAndHashCode
public class OnboardingCancelConfirmation implements Serializable {

    /**
     * Cancel on some button, such as back button.
     */
    private String cancelLabel;

    /**
     * Confirmation title.
     */
    private String title;

    /**
     * Confiramtion message body.
     */
    private String message;

    /**
     * Do cancel label.
     */
    private String doCancelLabel;

    /**
     * Dont cancel label.
     */
    private String dontCalcelLabel;
}
