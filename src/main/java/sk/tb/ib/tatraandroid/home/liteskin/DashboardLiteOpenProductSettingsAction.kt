/*
 * When invoked, starts the product settings activity from the fragment's base activity, with no
 * extra arguments passed.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import sk.tb.ib.tatraandroid.settings.product.ProductSettingsActivity

class DashboardLiteOpenProductSettingsAction(
    private val fragment: DashboardLiteFragment,
) : () -> Unit {
    override fun invoke() {
        ProductSettingsActivity.start(fragment.baseActivity())
    }
}
