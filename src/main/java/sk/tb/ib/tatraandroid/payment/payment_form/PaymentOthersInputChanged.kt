/*
 * Passes each new constant symbol text to the activity's onConstantSymbolSelected, together with
 * the form model.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

class PaymentOthersInputChanged(
    private val activity: PaymentActivity,
    private val model: PaymentUiModel
) : (String) -> Unit {
    override fun invoke(s: String) {
        activity.onConstantSymbolSelected(model, s)
    }
}
