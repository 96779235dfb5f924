package sk.tb.ib.tatraandroid.payment.payment_form

fun handleCurrencyByPayer(model: PaymentUiModel) {
	// Saving-account and credit-card payers are always reset to the default currency.
	val v = model.payer.text as PayerBaseV2?
	if (v != null && (v.isSavingAccount || v.isCreditCard)) {
		model.currency.setText(defaultCurrency)
	}
}
