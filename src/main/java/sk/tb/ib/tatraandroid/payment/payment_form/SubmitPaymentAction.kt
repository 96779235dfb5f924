/*
 * Submit button handler that clears focus and earlier field errors. It then runs the activity's
 * validation and starts payment initiation through the view model only when validation passes.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context
import sk.tb.ib.tatraandroid.common.NetworkData
import strings.NativeReporter

class SubmitPaymentAction(
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val model: PaymentUiModel,
    private val activity: PaymentActivity,
    private val form: PaymentForm,
    private val state: androidx.compose.runtime.MutableState<String?>,
    private val networkState: androidx.compose.runtime.State<NetworkData<*>>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // Errors are cleared before validation, so only issues found in this attempt remain.
        model.clearErrors()
        if (activity.validate(
                model,
                form,
                state,
                networkState.value,
                context,
            )
        ) {
            activity.viewModel.initPayment(form)
        }
        // Logged on every press, whether or not validation passed.
        activity.analytics.logEvent(NativeReporter.get(50009))
    }
}
