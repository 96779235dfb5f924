/*
 * Handles a tap on the charge field: it clears focus, then acts on the load state of the charge
 * list in state. A loaded list opens the charges picker. A failure offers a retry that reloads the
 * charges. A pending load only shows a message, and an absent load shows the message and also
 * starts loading.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.errorRetryDialog
import sk.tb.ib.tatraandroid.common.showErrorFragmentWithTitle
import sk.tb.ib.tatraandroid.fragment.dialog.ChargesDialogFragment
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.payment2.types.Payment2ChargeItem

class PaymentOtherSettingsFieldClick(
    private val manager: FocusManager,
    private val state: State<Any?>,
    private val activity: PaymentActivity
) : () -> Unit {
    override fun invoke() {
        manager.clearFocus()
        val networkData = state.value as NetworkData<List<Payment2ChargeItem>>?
        if (networkData is NetworkData.Value) {
            // toMutableList builds a new list, so the dialog gets its own mutable copy of the
            // loaded items.
            ChargesDialogFragment.showDialog(
                activity, 7890, 2131955122, -1, networkData.value.toMutableList(), true
            )
        } else if (networkData is NetworkData.Failure) {
            activity.errorRetryDialog(networkData.error) { activity.viewModel.loadForpCharges() }
        } else if (networkData is NetworkData.Loading) {
            // While a load is in progress, only the message is shown and no second load is
            // started.
            activity.showErrorFragmentWithTitle(null, activity.string(2131953524), -1)
        } else if (networkData is NetworkData.Null || networkData == null) {
            // Nothing requested yet: inform the user and start loading the charges
            activity.showErrorFragmentWithTitle(null, activity.string(2131953524), -1)
            activity.viewModel.loadForpCharges()
        }
    }
}
