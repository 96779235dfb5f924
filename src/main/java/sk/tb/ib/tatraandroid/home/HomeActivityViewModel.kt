/*
 * Picks the starting home tab only once per view model. A custom-tab extra in the intent selects
 * CUSTOM; otherwise the skin flag picks the home tab.
 */
package sk.tb.ib.tatraandroid.home

import android.content.Intent
import androidx.lifecycle.ViewModel
import strings.E

class HomeActivityViewModel : ViewModel() {
    lateinit var tab: Tab

    fun initTab(skin: Boolean, intent: Intent) {
        if (this::tab.isInitialized) {
            return
        }
        val customOption = E.a(19664)

        if (intent.getBooleanExtra(customOption, false)) {
            tab = Tab.FullSkin.CUSTOM
            // Removing the extra stops a later reuse of this intent from selecting CUSTOM again.
            intent.removeExtra(customOption)
        } else {
            tab = Tab.fromSkin(skin)
        }
    }
}
