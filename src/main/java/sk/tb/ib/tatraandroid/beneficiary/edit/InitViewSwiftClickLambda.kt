/*
 * Clears focus, then launches swiftStarter with an intent that InitViewSwiftIntentLambda fills
 * from the current SwiftBenefInput.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.ui.focus.FocusManager

internal class InitViewSwiftClickLambda(
    private val focusManager: FocusManager,
    private val activity: BeneficiaryCreateEditActivity,
    private val input: SwiftBenefInput,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        activity.swiftStarter.launch { InitViewSwiftIntentLambda(input)(it) }
    }
}
