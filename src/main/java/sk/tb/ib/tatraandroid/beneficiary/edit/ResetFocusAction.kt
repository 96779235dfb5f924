package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.ui.focus.FocusManager

/**
 * The form's reset: clears focus and fills every field again from the prefill the screen was
 * started with.
 */
class ResetFocusAction(
    private val manager: FocusManager,
    private val activity: BeneficiaryCreateEditActivity,
) : () -> Unit {
    override fun invoke() {
        manager.clearFocus()
        activity.fillFormFromPrefill(activity.viewModel.uiModel, activity.extraPrefill)
    }
}
