/*
 * Formats a pie slice value as a rounded whole number followed by a fixed suffix string.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.formatter.PercentFormatter
import kotlin.math.roundToInt
import strings.E

class CustomPercentFormatter(chart: PieChart) : PercentFormatter(chart) {
    override fun getFormattedValue(value: Float): String {
        val percent = value
        // Ties round up, so 12.5 becomes 13.
        return percent.roundToInt().toString() + E.a(24050)
    }
}
