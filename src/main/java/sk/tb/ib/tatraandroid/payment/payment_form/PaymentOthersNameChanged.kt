/*
 * Accepts a new specific-symbol text only when every validator passes, then rebuilds the reference
 * from the summary of all the symbols.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import strings.NativeReporter

class PaymentOthersNameChanged(
    private val model: PaymentUiModel
) : (String) -> Unit {
    override fun invoke(s: String) {
        for (value in model.symbols.specificSymbol.validators) {
            // Any failing validator drops the input, so the field keeps its previous text.
            if (!value(s)) {
                return
            }
        }
        model.symbols.specificSymbol.setText(s)
        // The reference is composed only while at least one symbol is filled in
        if (s.length > 0 || model.symbols.variableSymbol.text.length > 0 || model.symbols.constantSymbol.text.length > 0) {
            model.symbols.reference.setText(model.symbols.summary())
        } else {
            model.symbols.reference.setText(NativeReporter.get(57179))
        }
    }
}
