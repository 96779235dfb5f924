package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart

import kotlin.math.pow

/**
 * Circle occupied by a category icon on the chart, used to hit-test touches on the icon.
 *
 * @property centerX Horizontal position of the circle center.
 * @property centerY Vertical position of the circle center.
 * @property radius Radius of the circle.
 */
data class SpendingReportIconCircle(
    val color: Int,
    val centerX: Float,
    val centerY: Float,
    val radius: Float
) {
    /**
     * Edge points count as inside. For center (10, 10) and radius 5, the point (13, 14) gives 9 +
     * 16 = 25, which is inside.
     */
    fun containsPoint(x: Float, y: Float): Boolean {
        val dx = (centerX - x).toDouble()
        val dy = (centerY - y).toDouble()
        return dx.pow(2) + dy.pow(2) <= radius.toDouble().pow(2)
    }
}
