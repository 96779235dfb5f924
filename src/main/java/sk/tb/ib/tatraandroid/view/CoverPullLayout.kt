package sk.tb.ib.tatraandroid.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A cover that runs its handler when it is pulled down while enabled (the entrance screen's pull
 * to retry).
 */
class CoverPullLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var handler: (() -> Unit)? = null
    private var downY = 0f
    private val minPull = ViewConfiguration.get(context).scaledTouchSlop * 4

    fun setHandler(handler: () -> Unit) {
        this.handler = handler
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP -> if (event.y - downY >= minPull) handler?.invoke()
        }
        return true
    }
}
