/*
 * Click action for the currency field that clears focus, then acts only once isLoaded is true,
 * branching on the currency network state. A loaded value opens the currency dialog with the list.
 * A failure offers a retry that reloads currencies. Loading, null or Null show a translations
 * error, and the null cases also start a load.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context

import androidx.compose.ui.focus.FocusManager

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.showErrorFragmentWithTitle
import sk.tb.ib.tatraandroid.common.showErrorWithRetry
import sk.tb.ib.tatraandroid.fragment.dialog.CurrencyDialogFragment
import sk.tb.mobapp.common.extensions.string

private class CurrencyPickerAction(
	private val manager: FocusManager,
	private val isLoaded: Boolean,
	private val data: NetworkData<*>?,
	private val activity: PaymentActivity,
	private val context: Context
) : Function0<Unit> {
	override fun invoke() {
		manager.clearFocus()
		// When isLoaded is false, the tap does nothing beyond clearing focus.
		if (isLoaded) {
			if (data is NetworkData.Value) {
				CurrencyDialogFragment.show(
					activity,
					123456,
					R.string.filter_payment_headline_currency,
					-1,
					data.value as List<*>,
					true
				)
			} else if (data is NetworkData.Failure) {
				activity.showErrorWithRetry(data.throwable) {
					CurrencyRetryAction(activity).invoke()
				}
			} else if (data is NetworkData.Loading) {
				activity.showErrorFragmentWithTitle(
					null,
					context.string(R.string.common_error_headline_translations),
					-1
				)
			} else if (data == null || data == NetworkData.Null) {
				activity.showErrorFragmentWithTitle(
					null,
					context.string(R.string.common_error_headline_translations),
					-1
				)
				// Only the empty states start a load here, while the Loading branch shows the
				// message alone.
				activity.viewModel.loadCurrencies()
			}
		}
	}
}
