/*
 * String callback that ignores its argument and does nothing when invoked.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

object NoOpStringAction : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
