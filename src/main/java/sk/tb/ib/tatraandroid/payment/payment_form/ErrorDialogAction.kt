/*
 * Wraps a caught error as a no-argument callback that shows the activity's error dialog.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.common.showErrorDialog

class ErrorDialogAction(private val activity: PaymentActivity, private val e: Throwable) :
    () -> Unit {
    override fun invoke() {
        activity.showErrorDialog(e)
    }
}
