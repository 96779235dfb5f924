/*
 * Two constants, PAYMENT and BENEF_EDIT, telling where a SWIFT bank step was started.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

enum class SwiftBankStartedFrom {
	PAYMENT,
	BENEF_EDIT
}
