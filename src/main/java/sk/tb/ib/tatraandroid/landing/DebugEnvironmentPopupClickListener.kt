/*
 * On each click, builds a PopupMenu with the popup theme, inflates it from the given menu resource
 * and shows it. It is anchored to anchor, or to the source view when anchor is null, and
 * DebugEnvironmentMenuItemListener handles its items.
 */
package sk.tb.ib.tatraandroid.landing

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.dynatrace.android.callback.Callback
import sk.tb.ib.tatraandroid.R

internal class DebugEnvironmentPopupClickListener(
    private val sourceView: View,
    private val anchor: View?,
    private val menuResId: Int,
    private val activity: EntranceActivity,
    owner: EntranceActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        Callback.s(v)
        try {
            val contextThemeWrapper = ContextThemeWrapper(sourceView.context, R.style.Tatra_PopupMenu)
            val popup = PopupMenu(contextThemeWrapper, anchor ?: sourceView)
            popup.inflate(menuResId)
            popup.setOnMenuItemClickListener(
                DebugEnvironmentMenuItemListener(
                    menu = popup,
                    activity = activity
                )
            )
            // Exactly one of the activation choice and logout items is shown: the choice item
            // before activation and the logout item after it. The menu resource must contain both
            // ids.
            popup.menu.findItem(R.id.debug_environment_choice).isVisible =
                !activity.singletons.storage().isActivated()
            popup.menu.findItem(R.id.debug_environment_logout).isVisible =
                activity.singletons.storage().isActivated()

            popup.show()
        } finally {
            Callback.t()
        }
    }
}
