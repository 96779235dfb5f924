/*
 * Handles a tap on a bottom sheet option by calling dismissWith with an action that opens the
 * BMail list for the fragment; the view is unused.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import android.view.View
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment

class DashboardLiteBMailOptionClick(
    private val sheet: BottomSheetFragment<*>,
    private val fragment: DashboardLiteFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismissWith(DashboardLiteOpenBMailListAction(fragment))
    }
}
