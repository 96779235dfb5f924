/*
 * Scrolls a target item to the middle of the list rather than to an edge, and shortens the scroll
 * time.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // For example, view 100..200 centers at 150 and box 0..400 centers at 200, so the scroll
        // is +50; snapPreference is ignored.
        val viewCenter = viewStart + (viewEnd - viewStart) / 2
        val boxCenter = boxStart + (boxEnd - boxStart) / 2
        return boxCenter - viewCenter
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        // Shortens the time to a quarter
        return dx / 4
    }
}
