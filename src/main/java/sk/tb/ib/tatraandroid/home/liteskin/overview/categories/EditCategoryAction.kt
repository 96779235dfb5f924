/*
 * Opens the category create screen in edit mode for the given category, starting it from the
 * detail activity with code 1337.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory

internal class EditCategoryAction(
    private val activity: SpendingReportCategoryDetailLiteActivity,
    private val category: SpendingReportCategory,
) : () -> Unit {
    override fun invoke() {
        SpendingReportCategoryCreateActivity.startEditFromActivity(
            activity,
            1337,
            category,
        )
    }
}
