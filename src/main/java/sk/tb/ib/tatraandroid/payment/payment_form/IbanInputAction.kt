/*
 * Applies a raw IBAN string to the payment form. It normalizes the string, writes it into the
 * account number field, then runs the activity's account number change handling with that same
 * normalized value.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

internal class IbanInputAction(
    private val model: PaymentUiModel,
    private val activity: PaymentActivity,
) : (String) -> Unit {
    override fun invoke(result: String) {
        val normalizedIban = result.normalizeIbanInput()
        model.accountNumber.setText(
            text = normalizedIban,
        )
        activity.handleAccountNumberChange(
            accountNumber = normalizedIban,
            model = model,
            true,
        )
    }
}
