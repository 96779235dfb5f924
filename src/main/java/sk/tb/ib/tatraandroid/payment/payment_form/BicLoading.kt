/*
 * Declares three plain constants, IBAN, CURRENCY and DATE, with no data or behavior attached.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

enum class BicLoading {
    IBAN,
    CURRENCY,
    DATE
}
