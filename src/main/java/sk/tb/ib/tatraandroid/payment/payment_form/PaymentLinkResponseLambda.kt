/*
 * Composable adapter that renders a payment link response by building a ResponseContentLambda from
 * the shared state, the response and the activity, then invoking it at once.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.Composable
import sk.tb.mobapp.paymentlink.types.ProcessPaymentLinkResponse

class PaymentLinkResponseLambda(
    private val state: androidx.compose.runtime.MutableState<Any?>,
    private val activity: PaymentActivity,
) {
    @Composable
    fun renderResponse(response: ProcessPaymentLinkResponse) {
        ResponseContentLambda(state, response, activity)()
    }
}
