/*
 * When invoked, shows the logout dialog on the fragment's base activity, passing whether the
 * session is currently paired.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import sk.tb.ib.tatraandroid.home.showLogoutDialog

class DashboardLiteLogoutAction(
    private val fragment: DashboardLiteFragment,
) : () -> Unit {
    override fun invoke() {
        showLogoutDialog(fragment.baseActivity(), fragment.singletons.session.isPaired())
    }
}
