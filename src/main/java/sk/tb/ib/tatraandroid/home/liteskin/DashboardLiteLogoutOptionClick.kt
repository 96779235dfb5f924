/*
 * Handles a tap on a bottom sheet option by calling dismissWith with a logout action built for the
 * fragment; the tapped view is unused.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import android.view.View
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment

class DashboardLiteLogoutOptionClick(
    private val sheet: BottomSheetFragment<*>,
    private val fragment: DashboardLiteFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismissWith(DashboardLiteLogoutAction(fragment))
    }
}
