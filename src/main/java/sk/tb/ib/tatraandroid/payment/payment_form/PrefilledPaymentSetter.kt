/*
 * A callable that, when invoked, turns the prefilled payment from a processed payment-link
 * response into payment extras using the activity's store, and writes the result into the shared
 * state.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.MutableState
import sk.tb.mobapp.paymentlink.types.ProcessPaymentLinkResponse

class PrefilledPaymentSetter(
    private val state: MutableState<Any?>,
    private val response: ProcessPaymentLinkResponse,
    private val activity: PaymentActivity,
) : () -> Unit {
    override fun invoke() {
        state.value = response.prefilledPayment.toPaymentExtras(activity.store)
    }
}
