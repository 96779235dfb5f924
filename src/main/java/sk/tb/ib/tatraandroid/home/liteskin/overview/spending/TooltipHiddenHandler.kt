/*
 * Reacts to the tooltip being hidden. It hides the fragment's binding with animation if the
 * lifecycle is at least CREATED. When no refresh is needed, it also tracks an analytics event and
 * clicks the date picker programmatically.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import androidx.lifecycle.Lifecycle
import it.sephiroth.android.library.xtooltip.Tooltip
import strings.E

internal class TooltipHiddenHandler(
    private val fragment: SpendingFragment
) : (Tooltip) -> Unit {

    override fun invoke(tooltip: Tooltip) = with(fragment) {
        // This check is false in the INITIALIZED and DESTROYED states, so the view is not animated
        // then.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            hideBindingAnimated()
        }
        if (!isRefreshNeeded) {
            analytics.track(E.a(40299))
            binding.datePicker.root.performClick()
        }
    }
}
