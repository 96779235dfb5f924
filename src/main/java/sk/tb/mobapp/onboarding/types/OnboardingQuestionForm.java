/*
 * Mutable, serializable description of one onboarding question screen. It holds the step position,
 * title, cancel confirmation, image, texts, the question type with its options, and button labels.
 * Lombok generates accessors and value equality over every field.
 */
package sk.tb.mobapp.onboarding.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;

@Getter
@Setter
@EqualsAndHashCode
public class OnboardingQuestionForm implements Serializable {
    private int stepNumber;
    private int totalSteps;
    private String analyticsId;
    private FormattedText title;
    private OnboardingCancelConfirmation cancelConfirmation;
    private String imageUrl;
    private String header;
    private String text;
    private OnboardingQuestionType questionType;
    private List<OnboardingOption> options;
    private String continueLabel;
    private String skipLabel;
}
