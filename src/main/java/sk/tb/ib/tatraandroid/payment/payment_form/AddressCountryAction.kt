/*
 * Click action that clears the current focus, then launches the country picker with the
 * payment-address origin extra.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.ui.focus.FocusManager

private class AddressCountryAction(
	private val manager: FocusManager,
	private val activity: PaymentActivity
) : Function0<Unit> {
	override fun invoke() {
		manager.clearFocus()
		activity.pickerCountryLauncher.launch { AddressCountryExtra(it) }
	}
}
