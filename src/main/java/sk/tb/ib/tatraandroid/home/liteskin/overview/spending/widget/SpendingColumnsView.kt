/*
 * Builds one list item per month for a spending bar chart, sizing each bar against the other items
 * and colouring it by selection state. toListItem reads the shared items list for the lowest and
 * highest values, maps the column to a month label, amount text and selected flag, and then sizes
 * the bar through calculateBarY. The style and barColor setters call invalidateItems on each
 * assignment, because both values are read only when an item is bound.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.view.updateLayoutParams
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.recyclerItem
import sk.tb.ib.tatraandroid.databinding.ItemSpendingIncomeOutcomeBinding
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.IncomeExpensesColumn
import sk.tb.ib.tatraandroid.view.ColumnsView
import sk.tb.mobapp.common.extensions.dpToPx
import sk.tb.mobapp.common.extensions.drawable
import sk.tb.mobapp.common.extensions.onClick
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import strings.E

class SpendingColumnsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ColumnsView<SpendingColumnsView.SpendingColumn>(context, attrs, defStyleAttr) {

    /**
     * Called with the bound column when the item's root is tapped; the default does nothing.
     */
    var onClickListener: (SpendingColumn) -> Unit = {}
    var style: Style = Style.FULL
        set(value) {
            field = value
            invalidateItems()
        }
    var barColor: BarColor = BarColor()
        set(value) {
            field = value
            invalidateItems()
        }

    override fun toListItem(column: SpendingColumn) = recyclerItem(ItemSpendingIncomeOutcomeBinding::inflate) {
        // Non-clickable columns count as 0 here, so the minimum is at most 0 whenever one exists;
        // an empty list falls back to 0.
        val minValue = items.map { it.value() }.minOrNull() ?: 0f
        val maxValue = items.map { it.value() }.maxOrNull() ?: 0f
        val isSelected: Boolean
        val amount: String
        val labelMonth: Int
        val labelYear: Int
        when (column) {
            is SpendingColumn.NonClickable -> {
                isSelected = false
                amount = context.string(R.string.na)
                // Calendar months are zero-based, so a one-based month 3 becomes 2.
                labelMonth = column.month - 1
                labelYear = column.year
            }
            is SpendingColumn.Clickable -> {
                // Income columns are shown as selected, which picks the selected colours from both
                // state lists below.
                isSelected = column.column.income
                amount = context.string(R.string.monthlySpentValue, "${column.column.amount.toInt()}")
                labelMonth = column.column.month.month - 1
                labelYear = column.column.month.year
            }
        }

        // The day is set to 1 before the month so that a date such as the 31st does not roll into
        // the next month when the target month is shorter.
        val label = Calendar.getInstance().apply {
            set(Calendar.DATE, 1)
            set(Calendar.MONTH, labelMonth)
            set(Calendar.YEAR, labelYear)
        }

        // The selected state comes first because a ColorStateList returns the colour of the first
        // state set that matches.
        val amountStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            ),
            intArrayOf(barColor.altSelectedColor, barColor.altUnselectedColor)
        )

        val dividerStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            ),
            intArrayOf(barColor.selectedColor, barColor.unselectedColor)
        )

        dividerView.background = drawable(R.drawable.bg_column)
        amountText.background = drawable(R.drawable.bg_column_border)
        dividerView.backgroundTintList = dividerStateList
        amountText.backgroundTintList = amountStateList
        dividerView.isSelected = isSelected
        titleText.isSelected = isSelected
        amountText.isSelected = isSelected
        valueText.isSelected = isSelected
        valueText.text = amount

        // The first letter is title-cased because some locales format month names in lower case.
        val defaultLabelText =
            SimpleDateFormat(E.a(68340), Locale.getDefault()).format(label.time)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        // Months in the current year use their own pattern for the title, while amountText below
        // always uses the default pattern.
        if (label[Calendar.YEAR] == Calendar.getInstance()[Calendar.YEAR]) {
            val currentYearLabelText =
                SimpleDateFormat(E.a(68342), Locale.getDefault()).format(label.time)
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            titleText.text = currentYearLabelText
        } else {
            titleText.text = defaultLabelText
        }

        amountText.text = defaultLabelText

        // The height depends on measuredHeight, so it follows the view's last measured size at the
        // time the item is bound.
        dividerView.updateLayoutParams {
            height = calculateBarY(minValue, maxValue, column.value())
        }

        root.onClick { onClickListener(column) }
        // FULL shows only contentLayout, and LITE shows only offsetLayout.
        contentLayout.visibleIf(style == Style.FULL)
        offsetLayout.visibleIf(style == Style.LITE)
    }

    // Scales the value linearly between the minimum bar height and the measured height minus the bottom offset.
    private fun calculateBarY(min: Float, max: Float, value: Float): Int {
        // Example: with min 0, max 100, value 50 and measuredHeight 300 px at density 1, the
        // bounds are 20 and 270 px, so the height is 0.5 × 250 + 20 = 145 px.
        val range = max - min
        val minimumViewHeightPx = dpToPx(context, MINIMUM_VIEW_HEIGHT_DP).toInt()
        val maximumViewHeightPx = measuredHeight - dpToPx(context, MAXIMUM_VIEW_HEIGHT_DP)
        // When all values are equal, including when there is a single column, the range is zero,
        // so every bar gets the minimum height instead of dividing by zero.
        if (range == 0f) return minimumViewHeightPx
        return (((value - min) / range) * (maximumViewHeightPx - minimumViewHeightPx) + dpToPx(context, MINIMUM_VIEW_HEIGHT_DP)).toInt()
    }

    /**
     * A non-clickable column has no amount, so it is drawn at the lowest scaled height.
     */
    private fun SpendingColumn.value() = when (this) {
        is SpendingColumn.Clickable -> column.amount.toFloat()
        is SpendingColumn.NonClickable -> 0f
    }

    sealed class SpendingColumn {
        data class Clickable(val column: IncomeExpensesColumn) : SpendingColumn()

        data class NonClickable(val month: Int, val year: Int) : SpendingColumn()
    }

    /**
     * The alt colours tint the label background, and the others tint the bar.
     */
    data class BarColor(
        val selectedColor: Int = Color.parseColor(E.a(58741)),
        val unselectedColor: Int = Color.parseColor(E.a(58742)),
        val altSelectedColor: Int = Color.parseColor(E.a(58741)),
        val altUnselectedColor: Int = Color.parseColor(E.a(58743)),
    )

    companion object {
        private const val MINIMUM_VIEW_HEIGHT_DP = 20f
        /**
         * This is subtracted from the measured height, so it is the room the tallest bar leaves
         * unused.
         */
        private const val MAXIMUM_VIEW_HEIGHT_DP = 30f
    }
}
