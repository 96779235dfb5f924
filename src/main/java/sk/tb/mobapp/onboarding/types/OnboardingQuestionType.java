/*
 * Kinds of onboarding question, which decide how a form's options are answered.
 */
package sk.tb.mobapp.onboarding.types;

public enum OnboardingQuestionType {
    SINGLE_CHOICE,
    MULTI_CHOICE,
    YES_NO,
}
