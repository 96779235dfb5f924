package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart

import android.graphics.drawable.Drawable
import java.math.BigDecimal

/**
 * Data for a single slice of the spending report chart.
 *
 * @property value Value of the slice.
 * @property color Color of the slice.
 * @property icon Icon of the slice, or null when there is none.
 */
data class SpendingReportChartViewData(
    val rowKey: Long,
    val value: Double,
    val title: String,
    val amount: BigDecimal?,
    val color: Int,
    val icon: Drawable?
)
