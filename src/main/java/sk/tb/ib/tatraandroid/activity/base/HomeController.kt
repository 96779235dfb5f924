package sk.tb.ib.tatraandroid.activity.base

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import sk.tb.ib.tatraandroid.databinding.ActivityHomeBinding
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.mobapp.settings.types.ApplicationSkin

/**
 * Drives the home screen's fragments, tabs, toolbar and skin. It is set up through setup().
 */
internal interface HomeController {

    fun getCurrentFragment(): HomeFragment?

    fun showFragment(fragment: HomeFragment)
    /**
     * Both savedInstanceState and tab may be null.
     */
    fun setup(savedInstanceState: Bundle?, intent: Intent?, binding: ActivityHomeBinding, lifecycleOwner: LifecycleOwner, tab: Tab?)

    fun getSkin(): ApplicationSkin
    fun getTabs(): List<Tab>
    fun setToolbarVisible(visible: Boolean)
    fun handleIntent(intent: Intent)
}
