/*
 * When invoked, starts the app settings activity from the fragment's base activity, with no other
 * arguments.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import sk.tb.ib.tatraandroid.settings.app.AppSettingsActivity

class DashboardLiteOpenAppSettingsAction(
    private val fragment: DashboardLiteFragment,
) : () -> Unit {
    override fun invoke() {
        AppSettingsActivity.start(fragment.baseActivity())
    }
}
