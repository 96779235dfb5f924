package sk.tb.mobapp.onboarding.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Onboarding intro form response.
 * 
 * After user submit the intro form the service will responsd
 * with question form which is the next step of the process.
 */
@Getter
@Setter
@EqualsAndHashCode
public class OnboardingIntroResponse implements Serializable {

    /**
     * Question form.
     */
    private OnboardingQuestionForm questionForm;
}
