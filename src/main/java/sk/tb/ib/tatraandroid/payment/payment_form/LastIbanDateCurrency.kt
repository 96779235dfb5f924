/*
 * Holds an IBAN with an optional date and currency as one value compared field by field; unlike
 * the wrappers beside it, it is neither Parcelable nor Serializable.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import strings.NativeReporter

class LastIbanDateCurrency(val iban: String, val date: DateWrapper?, val currency: CurrencyWrapper?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastIbanDateCurrency) return false

        if (iban != other.iban) return false
        if (date != other.date) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iban.hashCode()
        // A null date or currency adds 0, so with both null the hash is 961 times the IBAN's hash.
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "${NativeReporter.decode(54466)}$iban${NativeReporter.decode(54467)}$date${NativeReporter.decode(54468)}$currency${NativeReporter.decode(54469)}"
    }
}
