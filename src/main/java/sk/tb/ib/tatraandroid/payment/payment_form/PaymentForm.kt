/*
 * Models the kinds of payment form as a sealed hierarchy, each carrying the calendar type it uses,
 * with FORP and MAFP fixed to PaymentCalendarType.FOREIGN. The boolean flags are derived only from
 * the subclass of the instance.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable

import sk.tb.ib.tatraandroid.common.generalText
import sk.tb.mobapp.payment.types.PaymentCalendarType

import strings.E

sealed class PaymentForm(val calendarType: PaymentCalendarType) : Serializable {
    /**
     * True for SEPA, NOEHPSEPA and FORP; false for DOMP and MAFP.
     */
    val isSepaCompatible: Boolean
        get() {
            return this is SEPA || this is NOEHPSEPA || this is FORP
        }
    val isForeignOrNoehpSepa: Boolean
        get() {
            return this is FORP || this is NOEHPSEPA
        }
    val isForeign: Boolean
        get() {
            return this is FORP
        }

    override fun toString(): String {
        return generalText() + E.a(71547) + calendarType.name
    }

    class SEPA(calendarType: PaymentCalendarType) : PaymentForm(calendarType)
    class DOMP(calendarType: PaymentCalendarType) : PaymentForm(calendarType)
    /**
     * isSepaCountry is independent of isSepaCompatible, which is true for every FORP.
     */
    class FORP(val isSepaCountry: Boolean) : PaymentForm(PaymentCalendarType.FOREIGN)
    object MAFP : PaymentForm(PaymentCalendarType.FOREIGN)
    class NOEHPSEPA(calendarType: PaymentCalendarType) : PaymentForm(calendarType)
}
