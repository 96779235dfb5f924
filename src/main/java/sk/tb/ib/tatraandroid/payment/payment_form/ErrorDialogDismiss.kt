/*
 * Positive-button handler for the error dialog that does nothing when invoked.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

object ErrorDialogDismiss : Function1<androidx.fragment.app.FragmentActivity, Unit> {
    override fun invoke(it: androidx.fragment.app.FragmentActivity) {
    }
}
