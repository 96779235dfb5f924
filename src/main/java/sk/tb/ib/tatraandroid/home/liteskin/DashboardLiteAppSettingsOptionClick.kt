/*
 * Handles a tap on a bottom sheet option by calling dismissWith with an action that opens app
 * settings through the fragment; the tapped view is unused.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import android.view.View
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment

class DashboardLiteAppSettingsOptionClick(
    private val sheet: BottomSheetFragment<*>,
    private val fragment: DashboardLiteFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismissWith(DashboardLiteOpenAppSettingsAction(fragment))
    }
}
