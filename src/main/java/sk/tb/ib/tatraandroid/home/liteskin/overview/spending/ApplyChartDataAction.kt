/*
 * Feeds converted chart data into the fragment's spending chart, then hides the chart's loading
 * indicator.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.SpendingReportChartViewData
import sk.tb.mobapp.common.extensions.gone

internal class ApplyChartDataAction(private val fragment: SpendingFragment) : (List<SpendingReportChartViewData>) -> Unit {
    override operator fun invoke(list: List<SpendingReportChartViewData>) {
        applyChartData(list)
    }

    private fun applyChartData(list: List<SpendingReportChartViewData>) {
        fragment.binding.chart.spendingChart.setChartData(list)
        // The indicator is hidden only after the data is set, so it stays until the chart has
        // data; an empty list still hides it.
        fragment.binding.chart.chartLoading.gone()
    }
}
