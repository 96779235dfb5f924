/*
 * Binder that assigns prepared card widget data to a DashboardCardsView; every call assigns the
 * same data instance.
 */
package sk.tb.ib.tatraandroid.parent_section

import sk.tb.ib.tatraandroid.view.dashboard.cards.CardWidgetData
import sk.tb.ib.tatraandroid.view.dashboard.cards.DashboardCardsView

internal class BindCardsView(
    private val data: CardWidgetData,
) : (DashboardCardsView) -> Unit {
    override fun invoke(view: DashboardCardsView) {
        view.data = data
    }
}
