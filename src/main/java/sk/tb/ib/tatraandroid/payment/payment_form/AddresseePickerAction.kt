/*
 * Click action that clears focus, then opens the beneficiary picker bottom sheet with the payer
 * converted to a selection, plus the form model.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.ui.focus.FocusManager

private class AddresseePickerAction(
	private val manager: FocusManager,
	private val activity: PaymentActivity,
	private val v: PayerBaseV2,
	private val model: PaymentUiModel
) : Function0<Unit> {
	override fun invoke() {
		manager.clearFocus()
		activity.showBeneficiaryPickerBottomSheet(v.toSelection(), model)
	}
}
