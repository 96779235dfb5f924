/*
 * Positive-button handler for the warnings dialog that shows the stored result on the payment
 * activity and ignores the activity it is passed.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

class WarningsConfirmAction(private val paymentActivity: PaymentActivity, private val v: PaymentInitResultV2) : Function1<androidx.fragment.app.FragmentActivity, Unit> {
    override fun invoke(it: androidx.fragment.app.FragmentActivity) {
        paymentActivity.showResult(v)
    }
}
