package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose page scroll can be slowed down: setScrollDurationFactor(3.0) makes a scroll
 * take three times as long, 1.0 brings back the normal duration.
 */
class ViewPagerCustomDuration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val scroller = ScalingScroller(context)

    init {
        // ViewPager keeps its scroller private and has no setter for the duration.
        ViewPager::class.java.getDeclaredField("mScroller").apply {
            isAccessible = true
            set(this@ViewPagerCustomDuration, scroller)
        }
    }

    fun setScrollDurationFactor(factor: Double) {
        scroller.factor = factor
    }

    private class ScalingScroller(context: Context) : Scroller(context, Interpolator { t ->
        // ViewPager's own interpolator
        val x = t - 1.0f
        x * x * x * x * x + 1.0f
    }) {
        var factor = 1.0

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, (duration * factor).toInt())
        }
    }
}
