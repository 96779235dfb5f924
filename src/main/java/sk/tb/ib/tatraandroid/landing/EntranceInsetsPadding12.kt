/*
 * Window insets handler that moves a view's content below the top system window inset by raising
 * its top padding.
 */
package sk.tb.ib.tatraandroid.landing

import android.view.View
import android.view.WindowInsets
import sk.tb.ib.tatraandroid.utils.InitialPadding
import sk.tb.ib.tatraandroid.utils.applyPadding

internal object EntranceInsetsPadding12 : Function3<View, WindowInsets, InitialPadding, Unit> {
    override fun invoke(view: View, insets: WindowInsets, padding: InitialPadding) {
        applyInitialPadding(view, insets, padding)
    }

    private fun applyInitialPadding(view: View, insets: WindowInsets, padding: InitialPadding) {
        // The new top starts from the saved initial top, not the current padding. For example, an
        // initial 16 plus an inset of 24 gives 40.
        applyPadding(
            view,
            top = padding.top + insets.systemWindowInsetTop
        )
    }
}
