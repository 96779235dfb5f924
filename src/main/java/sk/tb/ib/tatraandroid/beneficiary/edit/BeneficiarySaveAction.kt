/*
 * Handles the save action: it clears focus, clears the model and trims its inputs, then validates
 * the form. A valid form sends the payee to the view model, as an edit when a prefill payee id
 * exists and as a create otherwise.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import sk.tb.ib.tatraandroid.common.NetworkData
import strings.NativeReporter

class BeneficiarySaveAction(
    private val manager: FocusManager,
    private val model: BeneficiaryUiModel,
    private val activity: BeneficiaryCreateEditActivity,
    private val flag: MutableState<String?>,
    private val networkData: State<NetworkData<Boolean>?>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        manager.clearFocus()
        model.clear()
        model.trimInputs()
        if (activity.validateForm(model, flag, networkData.value, context)) {
            if (activity.getPrefillPayeeId() != null) {
                activity.viewModel.initEditBeneficiary(model.toPayee(activity.getPrefillPayeeId()))
            } else {
                activity.viewModel.initCreateBeneficiary(model.toPayee(null))
            }
        }
        // This analytics event is logged on every tap, even when validation fails; which of the
        // two events is sent depends on isCreateMode.
        activity.analytics.logEvent(if (activity.isCreateMode()) NativeReporter.a(5686) else NativeReporter.a(5687))
    }
}
