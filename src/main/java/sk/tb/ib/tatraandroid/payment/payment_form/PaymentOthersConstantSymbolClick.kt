/*
 * Handles a tap on the constant symbol field: it clears focus, then acts on the constant symbol
 * load state in state. A failure offers a retry that reloads the symbols. A missing or pending
 * load shows a message by code. A loaded list opens the constant symbol picker.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.errorRetryDialog
import sk.tb.ib.tatraandroid.common.showErrorFragmentWithCode
import sk.tb.ib.tatraandroid.fragment.dialog.ConstantSymbolDialogFragment
import sk.tb.mobapp.payment2.types.ConstantSymbol

class PaymentOthersConstantSymbolClick(
    private val manager: FocusManager,
    private val state: State<Any?>,
    private val activity: PaymentActivity
) : () -> Unit {
    override fun invoke() {
        manager.clearFocus()
        val networkData = state.value as NetworkData<List<ConstantSymbol>>?
        if (networkData is NetworkData.Failure) {
            activity.errorRetryDialog(networkData.error) { activity.viewModel.loadConstantSymbols() }
        } else if (networkData is NetworkData.Null || networkData is NetworkData.Loading || networkData == null) {
            // Unlike the charge field, this branch starts no load, even when nothing has been
            // requested yet.
            activity.showErrorFragmentWithCode(null, 2131955073)
        } else if (networkData is NetworkData.Value) {
            ConstantSymbolDialogFragment.showDialog(
                activity, 29, 2131955066, -1, networkData.value, true
            )
        }
    }
}
