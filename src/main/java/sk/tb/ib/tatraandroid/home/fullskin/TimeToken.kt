/*
 * Holds the time of the last accepted click; clicks that come within delayMillis of it are
 * dropped.
 */
package sk.tb.ib.tatraandroid.home.fullskin

import android.view.View

data class TimeToken(
  private val delayMillis: Long,
  private var lastClickTime: Long = 0,
) {
    fun clickIfElapsed(
      listener: View.OnClickListener,
      view: View,
    ) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime
        // The check is strict: with delayMillis 500, a click exactly 500 ms later is dropped.
        if (elapsed > delayMillis) {
            listener.onClick(view)
            lastClickTime = now
        }
    }
}
