/*
 * Click action for the date field that clears focus, then branches on the posting-calendar network
 * state. A failure offers a retry that reloads posting dates. Loading shows a preparing-calendar
 * message. A loaded calendar opens the date dialog for the given calendar type. Null or Null start
 * a load and show the same message.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.ui.focus.FocusManager

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.iface.IPaymentDateDialogListener
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.showErrorFragmentWithTitle
import sk.tb.ib.tatraandroid.common.showErrorWithRetry
import sk.tb.ib.tatraandroid.fragment.dialog.PaymentDateDialogFragment
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.payment.types.PaymentCalendarType

private class DateSelectionAction(
	private val manager: FocusManager,
	private val data: NetworkData<*>?,
	private val activity: PaymentActivity,
	private val type: PaymentCalendarType,
	private val listener: IPaymentDateDialogListener,
	private val s: String
) : Function0<Unit> {
	override fun invoke() {
		manager.clearFocus()
		if (data is NetworkData.Failure) {
			activity.showErrorWithRetry(data.throwable) { DateRetryAction(activity).invoke() }
		} else if (data is NetworkData.Loading) {
			activity.showErrorFragmentWithTitle(null, activity.string(R.string.payment_prepare_calendar), -1)
		} else if (data !is NetworkData.Null && data != null) {
			// Any other non-empty state that is not Value falls through without action.
			if (data is NetworkData.Value) {
				val calendar = (data as NetworkData.Value).value as PaymentCalendars
				val items = calendar.itemsFor(type)
				// Both arrays come from the same item list in the same order, so index i names and
				// dates the same item; three items give two arrays of length three.
				val nameArray = items.map { it.name }.toTypedArray()
				val dateArray = items.map { FormattingUtils.formatDate(it.value) }.toTypedArray()
				PaymentDateDialogFragment.show(activity, listener, s, nameArray, dateArray)
			}
		} else {
			activity.viewModel.loadPostingDates()
			activity.showErrorFragmentWithTitle(null, activity.string(R.string.payment_prepare_calendar), -1)
		}
	}
}
