/*
 * Launch origins for the country picker, which chooses its analytics event by them.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

enum class CountrySelectionStartedFrom {
    PAYMENT_ADDRESS, PAYMENT_SWIFT, BENEFICIARY_ADDRESS, BENEFICIARY_SWIFT
}
