/*
 * Only when visible is true, animates the scroll to its maximum offset and suspends until the
 * animation finishes.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State

suspend fun scrollToEndIfVisible(visible: State<Boolean>, scrollState: ScrollState) {
  if (visible.value) {
    scrollState.animateScrollTo(scrollState.maxValue)
  }
}
