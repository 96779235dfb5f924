/*
 * Retry action that asks the payment view model to reload currencies.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

internal class CurrencyRetryAction(private val activity: PaymentActivity) : Function0<Unit> {
	override fun invoke() {
		activity.viewModel.loadCurrencies()
	}
}
