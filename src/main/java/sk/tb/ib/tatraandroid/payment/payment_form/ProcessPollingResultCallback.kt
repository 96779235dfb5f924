/*
 * Closes whatever activity it is given by calling finish on it.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.fragment.app.FragmentActivity

internal object ProcessPollingResultCallback : (FragmentActivity) -> Unit {
  override operator fun invoke(activity: FragmentActivity) {
    activity.finish()
  }
}
