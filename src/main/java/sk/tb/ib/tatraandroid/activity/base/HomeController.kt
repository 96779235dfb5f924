/*
 * Declares what a home screen host must provide: setup from the activity's binding, intent and
 * starting tab, showing a HomeFragment, bottom bar visibility, the skin, and the available tabs
 * and fragments.
 */
package sk.tb.ib.tatraandroid.activity.base

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import sk.tb.ib.tatraandroid.databinding.ActivityHomeBinding
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.mobapp.settings.types.ApplicationSkin

interface HomeController {

    fun getCurrentFragment(): HomeFragment?

    fun showFragment(fragment: HomeFragment)
    /**
     * savedInstanceState may be null.
     */
    fun setup(savedInstanceState: Bundle?, intent: Intent, binding: ActivityHomeBinding, lifecycleOwner: LifecycleOwner, tab: Tab)

    val skin: ApplicationSkin
    fun getTabs(): List<Tab>
    fun setBottomBarHidden(hide: Boolean)
    /**
     * Lets the host react to an intent delivered to an already running activity.
     */
    fun onNewIntent(intent: Intent)
    val fragments: List<HomeFragment>
    fun getDashboard(): HomeFragment
}
