/*
 * A retry action that asks the view model to load the constant symbols again.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

class PaymentOthersRetry(
    private val activity: PaymentActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loadConstantSymbols()
    }
}
