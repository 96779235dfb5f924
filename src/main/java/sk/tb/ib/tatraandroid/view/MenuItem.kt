package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of the drawer menu: its text and, at the end, a count (such as unread messages) that
 * shows only while it is above zero.
 */
class MenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context)
    private val countView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        countView.visibility = View.GONE
        addView(countView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The row's word is the layout's android:text.
        val styled = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        textView.text = styled.getText(0)
        styled.recycle()
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setCount(count: Int?) {
        val shown = count != null && count > 0
        countView.text = if (shown) count.toString() else null
        countView.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
