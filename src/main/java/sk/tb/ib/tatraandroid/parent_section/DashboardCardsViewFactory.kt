/*
 * Builds a DashboardCardsView for the parent section, with its title hidden and its card detail
 * location set to PARENT, and calls refresh once before returning it.
 */
package sk.tb.ib.tatraandroid.parent_section

import android.content.Context
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardDetailLocation
import sk.tb.ib.tatraandroid.view.dashboard.cards.DashboardCardsView

internal object DashboardCardsViewFactory : (Context) -> DashboardCardsView {
    override fun invoke(context: Context): DashboardCardsView {
        return DashboardCardsView(context).apply {
            showTitle(false)
            location = CardDetailLocation.PARENT
            refresh()
        }
    }
}
