/*
 * Wraps a click listener so that a click reaches it only once the shared TimeToken's delay has
 * passed.
 */
package sk.tb.ib.tatraandroid.home.fullskin

import android.view.View

class ClickThrottler(
  private val timeToken: TimeToken,
  private val delegate: View.OnClickListener,
) : View.OnClickListener {

    override fun onClick(v: View) {
        timeToken.clickIfElapsed(delegate, v)
    }
}
