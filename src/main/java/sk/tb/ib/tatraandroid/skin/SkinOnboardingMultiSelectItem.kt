package sk.tb.ib.tatraandroid.skin

import sk.tb.mobapp.onboarding.types.OnboardingOption

/**
 * Single selectable item
 *
 * @property option selection option
 * @property selected current state of this selection
 */
data class SkinOnboardingMultiSelectItem(
    val option: OnboardingOption,
    val selected: Boolean
)
