/*
 * Builds a donut pie chart from a custom renderer, highlighter and touch listener, and feeds it
 * slice data. A tap goes to the touch listener, which either runs the center action or asks the
 * highlighter for a slice. The value-selected listener then updates the renderer and the external
 * selection listener, in that order. The renderer also does the icon hit-testing that the
 * highlighter reaches through findIconIndex.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import sk.tb.mobapp.common.extensions.color
import strings.E

/**
 * Donut-style [PieChart] for the spending report.
 *
 * Tapping a slice, or the category icon of a slice outside the ring, selects the slice and
 * notifies the [SpendingReportSelectionListener]. Tapping the center hole while a slice is
 * highlighted invokes the center click action.
 *
 * @see SpendingReportChartRenderer
 * @see SpendingReportChartHighlighter
 */
class SpendingReportChart constructor(
    context: Context, attrs: AttributeSet
) : PieChart(context, attrs) {
    /**
     * Null only until initChart runs from init, which the safe calls below allow for.
     */
    private var renderer: SpendingReportChartRenderer? = null
    private var centerClickAction: () -> Unit = {}
    private var selectionListener: SpendingReportSelectionListener? = null

    init { initChart() }

    private fun initChart() {
        renderer = SpendingReportChartRenderer(this).also { setRenderer(it) }
        mHighlighter = SpendingReportChartHighlighter(this)

        // A hole tap with nothing highlighted does nothing.
        onTouchListener = SpendingReportChartTouchListener(this) {
            if (highlighted?.isNotEmpty() == true) centerClickAction()
        }

        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // A pie Highlight carries the entry index in x, so tapping the third slice gives
                // 2, which matches the position in the list passed to setChartData.
                val index = h.x.toInt()
                renderer?.setSelectedIndex(index)
                selectionListener?.onSliceSelected(index)
            }

            override fun onNothingSelected() {
                renderer?.clearSelectionAnimated()
                selectionListener?.onSelectionCleared()
            }
        })

        // Values reach CustomPercentFormatter as shares of the total, so slices of 30 and 90 are
        // shown as 25 and 75.
        setUsePercentValues(true)
        description.isEnabled = false
        legend.isEnabled = false
        // Leaves room around the pie for the labels and icons drawn outside the slices.
        setExtraOffsets(48f, 48f, 48f, 48f)

        isDrawHoleEnabled = true
        setHoleColor(Color.TRANSPARENT)
        setTransparentCircleColor(Color.TRANSPARENT)
        setTransparentCircleAlpha(50)
        holeRadius = 50f
        // The translucent ring reaches 57 percent of the radius, just past the 50 percent hole.
        transparentCircleRadius = holeRadius + 7f

        setDrawCenterText(true)
        setCenterTextColor(context.color(2131099716))
        setCenterTextSize(11f)

        isHighlightPerTapEnabled = true
        isRotationEnabled = false

        setNoDataText(E.a(9100))
    }

    fun setCenterClickedAction(action: () -> Unit) { centerClickAction = action }

    fun setSelectionListener(listener: SpendingReportSelectionListener) {
        selectionListener = listener
    }

    /**
     * Needed because of the explicit Highlight cast below.
     */
    @Suppress("USELESS_CAST")
    fun setChartData(items: List<SpendingReportChartViewData>) {
        renderer?.clearSelection()
        // The cast selects the Highlight overload. Calling the listener reports nothing selected,
        // so the external listener gets onSelectionCleared before the data changes.
        highlightValue(null as Highlight?, true)

        // One entry per item, in list order, which keeps selection indices aligned with items.
        val entries = items.map { item ->
            PieEntry(item.value.toFloat(), item.icon)
        }

        val dataSet = PieDataSet(entries, E.a(9103)).apply {
            setValueTextSize(12f)
            setValueFormatter(CustomPercentFormatter(this@SpendingReportChart))
            setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            setValueLinePart1Length(0.65f)
            setValueLineWidth(1.5f)
            setValueLinePart1OffsetPercentage(120f)
            setUsingSliceColorAsValueLineColor(true)
            setColors(items.map { it.color })
            // Labels take the same colour as their slices.
            setValueTextColors(colors)
        }

        data = PieData(dataSet)
        invalidate()
    }

    /**
     * Returns -1 when no icon circle contains the point.
     */
    fun findIconIndex(touchX: Float, touchY: Float): Int =
        renderer?.findIconIndex(touchX, touchY) ?: -1

    companion object
}
