/*
 * Lays out the payment form in a column. The form fields go through PaymentSection with the
 * current value of the shared Boolean state. When the store reports no signed-in user, a
 * validation bar is added below, together with a local flag that drives scrolling.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import sk.tb.ib.tatraandroid.common.rememberMutableState

@Composable
fun FormLayout(
    activity: PaymentActivity,
    state: MutableState<Boolean>,
    scrollState: ScrollState,
    model: PaymentUiModel,
    form: PaymentForm,
    manager: FocusManager,
) {
    Column {
        activity.PaymentSection(state.value) {
            activity.paymentFormFields(model, form, manager)
        }
        if (activity.store.isSignedIn().not()) {
            val validationState = rememberMutableState(false)
            // Scroll to the bottom once the flag turns on
            LaunchedEffect(validationState.value) {
                // The effect reruns on every change of the flag, so it must test the flag. Turning
                // the flag off does not scroll.
                if (validationState.value) {
                    scrollState.animateScrollTo(Int.MAX_VALUE)
                }
            }
            activity.showValidationBar(state, validationState,)
        }
    }
}
