/*
 * Makes the fragment's separator view visible each time the tooltip is shown; the tooltip argument
 * is not used.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import it.sephiroth.android.library.xtooltip.Tooltip
import sk.tb.mobapp.common.extensions.visible

internal class TooltipShownHandler(
    private val fragment: SpendingFragment
) : (Tooltip) -> Unit {

    override fun invoke(tooltip: Tooltip) {
        fragment.binding.separator.visible()
    }
}
