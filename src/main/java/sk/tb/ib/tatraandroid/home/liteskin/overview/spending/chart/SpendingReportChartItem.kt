package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart

import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory

/**
 * An aggregate's colour is stored as given and is not derived from items.
 */
sealed class SpendingReportChartItem(val amount: Double) {

    class Single(
        val category: SpendingReportCategory,
        private val value: Double
    ) : SpendingReportChartItem(value)

    class Aggregated(
        val items: List<*>,
        private val value: Double,
        val color: Long,
        val label: String
    ) : SpendingReportChartItem(value)
}
