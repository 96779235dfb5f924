/*
 * Clears keyboard focus, then launches the activity's countryStarter, with AddressIntentLambda
 * filling the launch intent.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.ui.focus.FocusManager

internal class AddressFocusClearLambda(
    private val focusManager: FocusManager,
    private val activity: BeneficiaryCreateEditActivity,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        activity.countryStarter.launch { AddressIntentLambda(it) }
    }
}
