/*
 * Clears symbol validation errors whenever the new form is anything other than DOMP.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

fun clearInputsOnFormChange(form: PaymentForm, model: PaymentUiModel) {
	if (form !is PaymentForm.DOMP) {
		model.symbols.clearErrors()
	}
}
