package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart

/**
 * Callback for slice selection changes in the spending report chart.
 *
 * @see SpendingReportChart.setSelectionListener
 */
interface SpendingReportSelectionListener {
    /**
     * index is a position in the list passed to setChartData.
     */
    fun onSliceSelected(index: Int)

    /**
     * Also called whenever setChartData replaces the data.
     */
    fun onSelectionCleared()
}
