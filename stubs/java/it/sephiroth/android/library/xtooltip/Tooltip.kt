// Stands in for it.sephiroth.android.library.xtooltip.Tooltip (target-tooltip-library; not
// served): a text bubble in a PopupWindow beside its anchor view, closed by the touches that its
// ClosePolicy names.
package it.sephiroth.android.library.xtooltip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class Tooltip private constructor(private val context: Context, builder: Builder) {

    private val anchor = builder.anchorView
    private val xOffset = builder.xOffset
    private val yOffset = builder.yOffset
    private val closePolicy = builder.closePolicy
    private val textView = TextView(context, null, 0, builder.styleId ?: 0).apply {
        text = builder.text
        builder.maxWidth?.let { maxWidth = it }
    }
    private var popup: PopupWindow? = null

    val isShowing: Boolean get() = popup?.isShowing == true

    /** Shows the tooltip at [gravity] of the anchor (or of [parent] when there is no anchor). */
    fun show(parent: View, gravity: Gravity, fitToScreen: Boolean) {
        val target = anchor ?: parent
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val w = textView.measuredWidth
        val h = textView.measuredHeight
        val (x, y) = when (gravity) {
            Gravity.LEFT -> -w to -(target.height + h) / 2
            Gravity.RIGHT -> target.width to -(target.height + h) / 2
            Gravity.TOP -> (target.width - w) / 2 to -(target.height + h)
            Gravity.BOTTOM, Gravity.CENTER -> (target.width - w) / 2 to 0
        }
        popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = closePolicy.outside
            isFocusable = closePolicy.outside && closePolicy.consume
            isClippingEnabled = fitToScreen
            if (closePolicy.inside) textView.setOnClickListener { dismiss() }
            showAsDropDown(target, x + xOffset, y + yOffset)
        }
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    enum class Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    class Builder(private val context: Context) {
        internal var anchorView: View? = null
        internal var xOffset = 0
        internal var yOffset = 0
        internal var text: CharSequence? = null
        internal var closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME
        internal var maxWidth: Int? = null
        internal var styleId: Int? = null

        fun anchor(view: View, xoff: Int = 0, yoff: Int = 0, follow: Boolean = false): Builder {
            anchorView = view
            xOffset = xoff
            yOffset = yoff
            return this
        }

        fun text(text: CharSequence): Builder {
            this.text = text
            return this
        }

        /** The bubble draws no arrow. */
        fun arrow(value: Boolean): Builder = this

        fun closePolicy(policy: ClosePolicy): Builder {
            closePolicy = policy
            return this
        }

        fun maxWidth(w: Int): Builder {
            maxWidth = w
            return this
        }

        fun styleId(styleId: Int?): Builder {
            this.styleId = styleId
            return this
        }

        fun create(): Tooltip = Tooltip(context, this)
    }
}
