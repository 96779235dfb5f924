package sk.tb.ib.tatraandroid.payment

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Wraps a label edit text: once a click listener is set, touches go to this layout instead of the
 * field inside, so the click opens a picker rather than the keyboard.
 */
class LabelEditTextClickInterceptingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = hasOnClickListeners() || super.onInterceptTouchEvent(ev)
}
