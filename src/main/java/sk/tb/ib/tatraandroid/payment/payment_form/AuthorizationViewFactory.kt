/*
 * Creates a new authorization view for each context, set up from the activity's init response and
 * confirm view model.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context

import sk.tb.ib.tatraandroid.view.AuthorizationViewV2

internal class AuthorizationViewFactory(private val activity: PaymentConfirmActivity) : (Context) -> AuthorizationViewV2 {
  override operator fun invoke(context: Context): AuthorizationViewV2 {
    return AuthorizationViewV2(context).apply {
      setAuthorization(activity.initResult.response.getAuthorization(), activity.confirmViewModel)
      // Every EMV input change is copied into paymentFailed.
      setEmvInputChangedListener { activity.confirmViewModel.paymentFailed = it }
    }
  }
}
