/*
 * Composable callback taking a column scope and a saving, which draws the saving by delegating to
 * the dashboard activity's SavingItem composable.
 */
package sk.tb.ib.tatraandroid.parent_section

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import sk.tb.mobapp.account.types.AccountBalanceSaving

/**
 * Pomocna lambda (funkcia) pre jednoduche lambdy v Compose
 */
internal class SavingsWidgetRenderSavingLambda(
    private val activity: ParentSectionDashboardActivity
) {
    @Composable
    operator fun invoke(scope: ColumnScope, saving: AccountBalanceSaving?) {
        renderSaving(scope, saving)
    }

    @Composable
    fun renderSaving(
        scope: ColumnScope,
        saving: AccountBalanceSaving?
    ) {
        // The saving must be non-null, because !! throws NullPointerException during composition
        // otherwise.
        activity.SavingItem(saving!!)
    }
}
