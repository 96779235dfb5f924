/*
 * When invoked, opens the movement detail screen for one spending report movement, so it can serve
 * as a no-argument callback.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.ib.tatraandroid.activity.SpendingReportMovementDetailActivity
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail

internal class TransactionDetailOpener(
    private val activity: SpendingReportCategoryDetailLiteActivity,
    private val detail: SpendingReportMovementDetail
) : () -> Unit {
    override fun invoke() {
        SpendingReportMovementDetailActivity.start(activity, detail)
    }
}
