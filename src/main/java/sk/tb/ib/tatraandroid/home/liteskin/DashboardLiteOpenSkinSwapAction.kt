/*
 * When invoked, starts the skin swap activity from the fragment's base activity, passing the
 * stored current skin wrapped as Other and the base activity's isSecure flag.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import sk.tb.ib.tatraandroid.settings.skin.SkinSwapActivity
import sk.tb.ib.tatraandroid.settings.skin.SwapSkinStart

class DashboardLiteOpenSkinSwapAction(
    private val fragment: DashboardLiteFragment,
) : () -> Unit {
    override fun invoke() {
        SkinSwapActivity.start(
            fragment.baseActivity(),
            SwapSkinStart.Other(fragment.appDataStore.currentSkin()),
            fragment.baseActivity().isSecure,
        )
    }
}
