/*
 * Name callback that receives a string and performs no action on it.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

private val AddresseeNameCallback: (String) -> Unit = { name: String -> }
