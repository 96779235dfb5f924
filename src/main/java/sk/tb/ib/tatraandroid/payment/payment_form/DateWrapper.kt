/*
 * Wraps a payment calendar item so it can travel in Parcelable or Serializable containers, with
 * equality and hashing taken wholly from that item.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import sk.tb.mobapp.payment.types.PaymentCalendarItem
import strings.NativeReporter

@Parcelize
class DateWrapper(val calendarItem: PaymentCalendarItem) : Serializable, Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateWrapper) return false

        if (calendarItem != other.calendarItem) return false

        return true
    }

    override fun hashCode(): Int {
        return calendarItem.hashCode()
    }

    override fun toString(): String {
        // The text around the item comes from NativeReporter.decode with fixed ids, not from
        // literals.
        return "${NativeReporter.decode(38936)}$calendarItem${NativeReporter.decode(38937)}"
    }
}
