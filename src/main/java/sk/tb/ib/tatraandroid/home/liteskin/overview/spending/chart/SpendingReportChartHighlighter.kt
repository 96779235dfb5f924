package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.PieHighlighter

/**
 * [PieHighlighter] that also resolves touches outside the pie radius: such a touch
 * highlights the slice whose category icon was hit, if any.
 *
 * @see SpendingReportChartTouchListener
 */
class SpendingReportChartHighlighter(
    private val chart: SpendingReportChart
) : PieHighlighter(chart) {

    override fun getHighlight(x: Float, y: Float): Highlight? {
        val dist = (mChart as PieChart).distanceToCenter(x, y)

        // Beyond the radius only an icon can select a slice. A miss returns null, which clears the
        // selection.
        if (dist > (mChart as PieChart).radius) {
            val iconIdx = chart.findIconIndex(x, y)
            if (iconIdx != -1) return getClosestHighlight(iconIdx, x, y)
            return null
        }

        val angle = (mChart as PieChart).getAngleForPoint(x, y)
        val modifiedAngle = mChart?.let { angle / (it as PieChart).animator.phaseY } ?: angle

        val index = (mChart as PieChart).getIndexForAngle(modifiedAngle)

        // Only an index of an existing slice is highlighted.
        if (index < 0 || index >= (mChart as PieChart).data.dataSet.entryCount) return null

        return getClosestHighlight(index, x, y)
    }
}
