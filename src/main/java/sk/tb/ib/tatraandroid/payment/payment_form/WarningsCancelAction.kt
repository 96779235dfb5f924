/*
 * Negative-button handler for the warnings dialog that does nothing when invoked.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

object WarningsCancelAction : Function1<androidx.fragment.app.FragmentActivity, Unit> {
    override fun invoke(it: androidx.fragment.app.FragmentActivity) {
    }
}
