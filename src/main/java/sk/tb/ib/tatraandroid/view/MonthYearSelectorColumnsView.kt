package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

enum class MonthYearItemState { DEFAULT, SELECTED, DISABLED }

/** How an item looks in one state: its background and text colour. */
data class MonthYearItemStyle(@DrawableRes val background: Int, @ColorRes val textColor: Int)

/** One month of the selector: the value it stands for, its text and its state. */
data class MonthYearItem<T>(val id: T, val text: String, val state: MonthYearItemState)

/**
 * A row of months that scrolls sideways. A tap on an item that is not disabled selects it and
 * reports its id; the items take the style of their state.
 */
class MonthYearSelectorColumnsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var items: List<MonthYearItem<*>> = emptyList()
    private var styles: Map<MonthYearItemState, MonthYearItemStyle> = emptyMap()
    private var spacing = 0
    private var onItemSelected: ((Any?) -> Unit)? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    fun setItemStyle(styles: Map<MonthYearItemState, MonthYearItemStyle>) {
        this.styles = styles
        showItems()
    }

    fun setItemSpacing(spacing: Int) {
        this.spacing = spacing
        showItems()
    }

    fun setItemOffsetLeft(offset: Int) {
        row.setPadding(offset, row.paddingTop, row.paddingRight, row.paddingBottom)
    }

    fun setItemOffsetRight(offset: Int) {
        row.setPadding(row.paddingLeft, row.paddingTop, offset, row.paddingBottom)
    }

    fun <T> setItems(items: List<MonthYearItem<T>>) {
        this.items = items
        showItems()
    }

    /** f gets the id of the item that the user selects. */
    fun setOnItemSelected(f: (Any?) -> Unit) {
        onItemSelected = f
    }

    /** Scrolls so that the item at index is in the middle. */
    fun centerOn(index: Int) {
        post {
            val child = row.getChildAt(index) ?: return@post
            smoothScrollTo(child.left + child.width / 2 - width / 2, 0)
        }
    }

    private fun select(index: Int) {
        val item = items[index]
        if (item.state == MonthYearItemState.DISABLED) return
        items = items.mapIndexed { i, it ->
            when {
                i == index -> it.copy(state = MonthYearItemState.SELECTED)
                it.state == MonthYearItemState.SELECTED -> it.copy(state = MonthYearItemState.DEFAULT)
                else -> it
            }
        }
        showItems()
        onItemSelected?.invoke(item.id)
    }

    private fun showItems() {
        row.removeAllViews()
        items.forEachIndexed { index, item ->
            val view = MonthYearItemView(context)
            view.bind(item, styles[item.state])
            view.setOnClickListener { select(index) }
            val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            if (index > 0) params.leftMargin = spacing
            row.addView(view, params)
        }
    }
}
