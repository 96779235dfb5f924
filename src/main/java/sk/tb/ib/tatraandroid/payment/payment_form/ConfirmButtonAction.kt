/*
 * Passes the activity's authorization view to submitAuthorization, reading it at the moment of
 * each invocation.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

internal class ConfirmButtonAction(private val isSecure: Boolean, private val activity: PaymentConfirmActivity) : () -> Unit {
  override operator fun invoke() {
    // Both branches pass the same view.
    if (isSecure) {
      activity.submitAuthorization(activity.authorizationView)
    } else {
      val authView = activity.authorizationView

      activity.submitAuthorization(authView)
    }
  }
}
