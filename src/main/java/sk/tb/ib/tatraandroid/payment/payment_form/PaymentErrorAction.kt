/*
 * A callable action that shows the stored error with a retry; the retry only resets the view
 * model's error.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.common.showErrorRetry

class PaymentErrorAction(
    private val activity: PaymentActivity,
    private val e: Throwable
) : () -> Unit {
    override fun invoke() {
        activity.showErrorRetry(e) {
            activity.viewModel.resetError()
        }
    }
}
