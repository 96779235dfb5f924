/*
 * Asks the detail activity's view model to reload, exactly as ReloadCategoryOne does.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

internal class ReloadCategoryTwo(private val activity: SpendingReportCategoryDetailLiteActivity) : () -> Unit {
    override fun invoke() { activity.viewModel.reload() }
}
