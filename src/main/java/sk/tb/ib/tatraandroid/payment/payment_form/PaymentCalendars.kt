/*
 * Holds posting-date lists for the default, instant, SEPA and foreign calendars and hands
 * DatePicker the list for a given PaymentCalendarType. fromPostingDates fills all four from the
 * service response, and itemsFor maps a type to one of them.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.mobapp.payment.types.PaymentCalendarItem
import sk.tb.mobapp.payment.types.PaymentCalendarType
import sk.tb.mobapp.payment2.types.Payment2PostingDates

data class PaymentCalendars(
    val defaultItems: List<PaymentCalendarItem>,
    val instantItems: List<PaymentCalendarItem>,
    val sepaItems: List<PaymentCalendarItem>,
    val foreignItems: List<PaymentCalendarItem>
){
    /**
     * Null and any type other than the three named ones map to the default calendar's items.
     */
    fun itemsFor(type: PaymentCalendarType?) = when(type) {
        PaymentCalendarType.INSTANT -> instantItems
        PaymentCalendarType.SEPA -> sepaItems
        PaymentCalendarType.FOREIGN -> foreignItems
        else -> defaultItems
    }

    companion object {
        /**
         * findLast means the last matching calendar in the list wins. When nothing matches, first()
         * is used instead. The default calendar is picked by its flag, whatever its type.
         */
        fun fromPostingDates(dates: Payment2PostingDates) = dates.paymentCalendars.run{
            // first() throws NoSuchElementException when paymentCalendars is empty, so the
            // response must hold at least one calendar.
            val defaultItems = (findLast { it.isDefaultCalendar } ?: first())
                .items
            val sepaItems = (findLast { it.type == PaymentCalendarType.SEPA } ?: first())
                .items
            val foreignItems = (findLast { it.type == PaymentCalendarType.FOREIGN } ?: first())
                .items
            val instantItems = (findLast { it.type == PaymentCalendarType.INSTANT } ?: first())
                .items

            PaymentCalendars(defaultItems, instantItems, sepaItems, foreignItems)
        }
    }
}
