/*
 * Touch listener for a LineChart that moves value highlighting from a tap to a long press. A long
 * press highlights the touched value and then runs the base handling. A single tap only records
 * the gesture and tells the chart's gesture listener.
 */
package sk.tb.ib.tatraandroid.view.charts

import android.graphics.Matrix
import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import com.github.mikephil.charting.listener.ChartTouchListener

class TatraLineChartTouchListener(
    l: LineChart,
    matrix: Matrix,
    scaleAndDragTreshold: Float
): BarLineChartTouchListener(l, matrix, scaleAndDragTreshold) {
    override fun onLongPress(me: MotionEvent) {
        // Long press highlights only when the chart's highlight-per-tap flag is on.
        if (!mChart.isHighlightPerTapEnabled) return
        val h: Highlight? = mChart.getHighlightByTouchPoint(me.x, me.y)
        performHighlight(h, me)
        super.onLongPress(me)
    }

    // Notifies the gesture listener without highlighting the tapped value
    override fun onSingleTapUp(me: MotionEvent): Boolean {
        mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP
        if ((mChart.onChartGestureListener != null)) {
            mChart.onChartGestureListener!!.onChartSingleTapped(me)
        }
        // Returning false reports the tap as not consumed.
        return false
    }
}
