/*
 * Lists the three payment outcomes that the result sheet can display.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

enum class PaymentResultState {
    SUCCESS,
    WARNING,
    ERROR,
}
