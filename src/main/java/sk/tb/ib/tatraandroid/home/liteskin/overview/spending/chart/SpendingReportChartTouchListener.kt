package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart

import android.view.MotionEvent
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.PieRadarChartTouchListener

/**
 * Touch listener that distinguishes taps on the center hole from taps on
 * pie slices or category icons.
 *
 * When a single tap lands within the center hole (determined by [chart]'s
 * center coordinates and hole radius percentage), [onCenterClick] is invoked.
 * Other taps highlight the entry under the touch point.
 *
 * @param chart The [PieChart] used to obtain the center coordinates and radius.
 * @param onCenterClick Callback invoked when the user taps within the center hole.
 * @see SpendingReportChartHighlighter
 */
class SpendingReportChartTouchListener(
    private val chart: PieChart,
    private val onCenterClick: () -> Unit
) : PieRadarChartTouchListener(chart) {

    /**
     * Overridden so a tap inside the hole runs onCenterClick and is never resolved to a slice.
     */
    override fun onSingleTapUp(me: MotionEvent): Boolean {
        mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP
        mChart.getOnChartGestureListener()?.onChartSingleTapped(me)

        // Returning false here skips both the center action and highlighting.
        if (!mChart.isHighlightPerTapEnabled) return false

        val isCenter = isInCenter(me)

        if (isCenter) {
            onCenterClick()
        } else {
            val h = mChart.getHighlightByTouchPoint(me.x, me.y)
            // A null result or the already highlighted slice makes performHighlight clear the
            // selection, so tapping a selected slice deselects it.
            performHighlight(h, me)
        }
        return true
    }

    private fun isInCenter(me: MotionEvent): Boolean {
        val centerX = chart.center.x
        val centerY = chart.center.y
        val touchX = me.x
        val touchY = me.y
        val dX = touchX - centerX
        val dY = touchY - centerY
        // holeRadius is a percentage of the radius. A radius of 200 px with holeRadius 50 gives
        // 100 px.
        val holeRadiusPx = chart.radius * (chart.holeRadius / 100f)
        // Squared distances avoid a square root. A touch exactly on the hole edge counts as
        // center.
        return chart.isDrawHoleEnabled && (dX * dX + dY * dY) <= (holeRadiusPx * holeRadiusPx)
    }
}
