/*
 * Logs an analytics event, then opens the move transactions screen with the loaded value.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.move.MoveTransactionsActivity
import strings.NativeReporter

internal class OpenMoveTransactionsAction(private val activity: SpendingReportCategoryDetailLiteActivity) : (NetworkData.Value<*>) -> Unit {
    override fun invoke(value: NetworkData.Value<*>) {
        activity.analytics.trackEvent(NativeReporter.string(40133))
        // The cast to List is checked at run time. A loaded value that is not a list throws
        // ClassCastException here, after the event has already been tracked.
        MoveTransactionsActivity.start(activity, value.value as List<Nothing>)
    }
}
