/*
 * Turns a form's step position into a fraction, so step 2 of 5 gives 0.4.
 */
package sk.tb.ib.tatraandroid.skin

import sk.tb.mobapp.onboarding.types.OnboardingQuestionForm

internal fun calculateProgress(questionForm: OnboardingQuestionForm): Float =
    questionForm.stepNumber.toFloat() / questionForm.totalSteps
