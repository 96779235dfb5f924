/*
 * Text callback that accepts a string and ignores it, returning Unit.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

val AddressTextCallback: (String) -> Unit = { _: String -> Unit }
