/*
 * Result of submitting an onboarding answer: the next question form, a recommended application
 * skin and skin swap data, compared by value.
 */
package sk.tb.mobapp.onboarding.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.settings.types.ApplicationSkin;
import sk.tb.mobapp.settings.types.SwapSkinData;

@Getter
@Setter
@EqualsAndHashCode
public class OnboardingQuestionResponse implements Serializable {
    private OnboardingQuestionForm nextQuestionForm;
    private ApplicationSkin recommendedSkin;
    private SwapSkinData swapSkinData;
}
