/*
 * Retry action that asks the payment view model to reload posting dates.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

internal class DateRetryAction(private val activity: PaymentActivity) : Function0<Unit> {
	override fun invoke() {
		activity.viewModel.loadPostingDates()
	}
}
