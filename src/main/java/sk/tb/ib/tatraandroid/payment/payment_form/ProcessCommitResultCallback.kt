/*
 * Matches the FragmentActivity callback shape but leaves the given activity as it was.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.fragment.app.FragmentActivity

internal object ProcessCommitResultCallback : (FragmentActivity) -> Unit {
  override operator fun invoke(activity: FragmentActivity) {
    // Intentionally does nothing.
  }
}
