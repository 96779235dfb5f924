/*
 * Runs the entrance popup's item actions: news, public app settings, the hello screen, the Google
 * Pay browser demo, or a guest session started on the entrance activity.
 */
package sk.tb.ib.tatraandroid.landing

import android.view.MenuItem
import android.widget.PopupMenu
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.DebugBrowserGooglePayActivity
import sk.tb.ib.tatraandroid.activity.NewsActivity
import sk.tb.ib.tatraandroid.hello.HelloScreenActivity
import sk.tb.ib.tatraandroid.prelogin.settings.PublicAppSettingsActivity

internal class EntranceMenuItemListener(
    private val menu: PopupMenu,
    private val activity: EntranceActivity,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.login_popup_news -> NewsActivity.start(activity)
            R.id.login_popup_app_settings -> PublicAppSettingsActivity.start(activity)
            R.id.login_popup_hello_activity -> HelloScreenActivity.start(activity, false)
            R.id.login_popup_browser_gpay_demo -> DebugBrowserGooglePayActivity.start(activity)
            R.id.login_popup_guest_session -> activity.startGuestSession()
        }
        // Returns true for every item, including ids not matched above, so each click counts as
        // handled.
        return true
    }
}
