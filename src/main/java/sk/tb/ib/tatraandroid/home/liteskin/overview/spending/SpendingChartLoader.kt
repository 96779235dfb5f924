/*
 * Converts spending chart items into view data concurrently, within the caller's coroutine scope.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.SpendingReportChartItem
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.SpendingReportChartViewData
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.toChartViewData

internal suspend fun CoroutineScope.loadChartViewData(
    items: List<SpendingReportChartItem>,
    fragment: SpendingFragment,
): List<SpendingReportChartViewData> {
    // One async child starts per item. awaitAll keeps the input order and fails if any conversion
    // fails. requireContext throws if the fragment is detached, and an empty list yields an empty
    // result.
    return items.map { item ->
        async { item.toChartViewData(fragment.requireContext()) }
    }.awaitAll()
}
