/*
 * Opens the spending movement list on its date tab for the given movements filter, and logs the
 * action through the fragment before it starts the screen.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import android.view.View
import sk.tb.ib.tatraandroid.home.liteskin.overview.movements.SpendingMovementListActivity
import sk.tb.ib.tatraandroid.home.liteskin.overview.movements.SpendingMovementsTab
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter
import strings.E

class MovementsByDateClickListener(
    private val fragment: SpendingFragment,
    private val filter: SpendingReportMovementsFilter?
) : View.OnClickListener {

    override fun onClick(v: View?) = with(fragment) {
        logAction(E.a(2695))
        // filter is nullable in the constructor but forced non-null here, so it must be set before
        // a click or a NullPointerException is thrown.
        SpendingMovementListActivity.start(baseActivity(), filter!!, SpendingMovementsTab.DATE)
    }
}
