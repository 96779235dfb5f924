/*
 * When invoked, starts the BMail list activity from the fragment's base activity, passing null as
 * its second argument.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import sk.tb.ib.tatraandroid.settings.bmail.BMailListActivity

class DashboardLiteOpenBMailListAction(
    private val fragment: DashboardLiteFragment,
) : () -> Unit {
    override fun invoke() {
        BMailListActivity.start(fragment.baseActivity(), null)
    }
}
