/*
 * Stores each authorization view it receives on the activity, replacing any view stored before.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.view.AuthorizationViewV2

internal class AuthorizationViewAttacher(private val activity: PaymentConfirmActivity) : (AuthorizationViewV2) -> Unit {
  override operator fun invoke(view: AuthorizationViewV2) {
    activity.authorizationView = view
  }
}
