/*
 * Passes each SpendingColumns value it receives straight to the category detail activity's
 * bindSpendingColumns, and does nothing else.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.SpendingColumns

internal class ApplyColumnsAction(private val activity: SpendingReportCategoryDetailLiteActivity) : (SpendingColumns) -> Unit {
    override fun invoke(columns: SpendingColumns) {
        activity.bindSpendingColumns(columns)
    }
}
