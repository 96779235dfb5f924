/*
 * Acts on a click in the debug environment popup. By item id it shows the debug activation dialog,
 * opens the style guide, the debug menu or the environment switching screen, logs out, or turns on
 * test flows and restarts the entrance screen.
 */
package sk.tb.ib.tatraandroid.landing

import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import sk.tb.ib.tatraandroid.FeatureToggles
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.debugmenu.DebugMenuActivity
import sk.tb.ib.tatraandroid.fragment.dialog.DebugActivationDialogFragment
import sk.tb.ib.tatraandroid.home.LogoutViewModel
import sk.tb.ib.tatraandroid.prelogin.EnvironmentSwitchingActivity
import sk.tb.ib.tatraandroid.styleguide.StyleGuideDemo

internal class DebugEnvironmentMenuItemListener(
    private val menu: PopupMenu,
    private val activity: EntranceActivity,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.debug_environment_choice -> {
                val manager: FragmentManager = activity.supportFragmentManager
                DebugActivationDialogFragment.show(manager, activity)
            }

            R.id.debug_environment_style_guide -> {
                activity.startActivity(Intent(activity, StyleGuideDemo::class.java))
            }

            R.id.debug_environment_menu -> {
                activity.startActivity(Intent(activity, DebugMenuActivity::class.java))
            }

            R.id.debug_environment_prelogin_settings -> {
                activity.startActivity(Intent(activity, EnvironmentSwitchingActivity::class.java))
            }

            // A ViewModelProvider scoped to the activity returns the LogoutViewModel already
            // created there, or a new one if none exists yet.
            R.id.debug_environment_logout -> {
                activity
                    .run { ViewModelProvider(this) }
                    .get(LogoutViewModel::class.java)
                    .logoutFromActivity(activity, true)
            }

            // Both toggles are set before the restart, so they are already on when the new
            // EntranceActivity is started.
            R.id.debug_environment_all_test_flow,
                -> {
                with(FeatureToggles) {
                    setTestFlowEnabled(true)
                    setTestScreensEnabled(true)
                }
                activity.apply {
                    // finish() only schedules this activity to close, so the startActivity call on
                    // the same instance right after it still launches the fresh EntranceActivity.
                    finish()

                    startActivity(
                        Intent(
                            this,
                            EntranceActivity::class.java
                        )
                    )
                }
            }
        }
        // Every click is reported as handled, including an id not listed above.
        return true
    }
}
