/*
 * Shows the error with a retry whose callback reloads the view model, rather than just resetting
 * the error.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import kotlinx.coroutines.CoroutineScope
import sk.tb.ib.tatraandroid.common.showErrorRetry

suspend inline fun CoroutineScope.reportPaymentError(
    activity: PaymentActivity,
    e: Throwable
) {
    activity.showErrorRetry(e) {
        activity.viewModel.reload()
    }
}
