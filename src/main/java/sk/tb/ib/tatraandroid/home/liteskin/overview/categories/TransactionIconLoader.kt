/*
 * Gets the icon drawable for a movement through the activity's view model, from its category's
 * icon and its colour converted with toLong.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import android.content.Context
import android.graphics.drawable.Drawable
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail

internal suspend fun loadTransactionIcon(
    activity: SpendingReportCategoryDetailLiteActivity,
    detail: SpendingReportMovementDetail,
    context: Context
): Drawable {
    val viewModel = activity.viewModel
    return viewModel.getCachedReport(detail.category.icon, detail.category.color.toLong(), context)
}
