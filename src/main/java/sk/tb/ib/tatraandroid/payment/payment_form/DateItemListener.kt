/*
 * Turns a picked date row into a PaymentCalendarItem, parsing the display value back to a date,
 * and passes it wrapped in a DateWrapper to the callback.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.payment.types.PaymentCalendarItem

private class DateItemListener(private val callback: (DateWrapper) -> Unit) : Function3<String, String, Int, Unit> {
	override fun invoke(value: String, name: String, index: Int) {
		onItemSelected(value, name, index)
	}

	fun onItemSelected(value: String, name: String, index: Int) {
		val date = PaymentCalendarItem(
			name,
			FormattingUtils.parseDate(value),
			
		)
		callback(DateWrapper(date))
	}
}
