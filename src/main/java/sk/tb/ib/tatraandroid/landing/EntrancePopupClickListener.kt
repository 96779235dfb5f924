/*
 * On click, builds and shows the entrance popup. It is a themed PopupMenu inflated from the given
 * resource and anchored to anchor, or else to the source view, with EntranceMenuItemListener
 * acting on its items.
 */
package sk.tb.ib.tatraandroid.landing

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.dynatrace.android.callback.Callback
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.Flavor

internal class EntrancePopupClickListener(
    private val sourceView: View,
    private val anchor: View?,
    private val menuResId: Int,
    private val activity: EntranceActivity,
    owner: EntranceActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        Callback.s(v)
        try {
            val contextThemeWrapper = ContextThemeWrapper(sourceView.context, R.style.Tatra_PopupMenu)
            val popup = PopupMenu(contextThemeWrapper, anchor ?: sourceView)
            popup.inflate(menuResId)
            popup.setOnMenuItemClickListener(
                EntranceMenuItemListener(
                    menu = popup,
                    activity = activity
                )
            )
            // The guest session item is offered only once storage reports the app as activated.
            popup.menu.findItem(R.id.login_popup_guest_session).isVisible =
                activity.singletons.storage().isActivated()
            val debugActivity = popup.menu.findItem(R.id.login_popup_browser_gpay_demo)
            // The Google Pay browser demo appears only in the internal test and develop flavors.
            debugActivity.isVisible = Flavor.isInternalTest || Flavor.isDevelop

            popup.show()
        } finally {
            // The finally block makes Callback.t run even when building the popup throws.
            Callback.t()
        }
    }
}
