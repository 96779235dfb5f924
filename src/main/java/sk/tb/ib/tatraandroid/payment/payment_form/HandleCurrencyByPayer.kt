/*
 * For saving-account or credit-card payers, forces the currency to defaultCurrency; a null payer
 * leaves it unchanged.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

fun handleCurrencyByPayer(model: PaymentUiModel) {
	val payer = model.payer.parcelable
	if (payer != null && (payer.isSavingAccount || payer.isCreditCard)) {
		model.currency.parcelable = defaultCurrency
	}
}
