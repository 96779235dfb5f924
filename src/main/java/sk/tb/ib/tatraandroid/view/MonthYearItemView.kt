package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * One month of a MonthYearSelectorColumnsView: its text on the background of its state.
 */
class MonthYearItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
    }

    fun bind(item: MonthYearItem<*>, style: MonthYearItemStyle?) {
        text = item.text
        isEnabled = item.state != MonthYearItemState.DISABLED
        isSelected = item.state == MonthYearItemState.SELECTED
        if (style != null) {
            setBackgroundResource(style.background)
            setTextColor(ContextCompat.getColor(context, style.textColor))
        }
    }
}
