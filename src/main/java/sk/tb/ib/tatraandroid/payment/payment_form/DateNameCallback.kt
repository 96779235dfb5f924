/*
 * Date name callback that receives a string and performs no action.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

private val DateNameCallback: (String) -> Unit = { name: String -> }
