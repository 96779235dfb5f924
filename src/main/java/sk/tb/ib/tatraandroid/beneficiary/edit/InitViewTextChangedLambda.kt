/*
 * Handles account-number edits by normalizing the typed text with normalizeIbanInput and storing
 * the result in the model. setFlagIfValid then updates the boolean state.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.runtime.MutableState
import sk.tb.ib.tatraandroid.payment.payment_form.normalizeIbanInput

internal class InitViewTextChangedLambda(
    private val model: BeneficiaryUiModel,
    private val activity: BeneficiaryCreateEditActivity,
    private val state: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        val normalized = value.normalizeIbanInput()
        model.accountNumber.setText(normalized)
        // The normalized text is checked, not the raw input, so the flag follows the value stored
        // in the model.
        activity.setFlagIfValid(normalized, state)
    }
}
