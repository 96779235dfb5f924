package sk.tb.ib.tatraandroid.home

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import strings.E

/**
 * Home opens on the home tab of the user's skin; a start that asks for the custom tab (the full
 * skin's bottom-bar button) opens there once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeActivityViewModelTest {

    @Test
    fun homeOpensOnTheSkinsHomeTabOrOnceOnTheCustomTab() {
        assertEquals(Tab.FullSkin.HOME, HomeActivityViewModel().apply { initTab(true, Intent()) }.tab)
        assertEquals(Tab.LiteSkin.HOME, HomeActivityViewModel().apply { initTab(false, Intent()) }.tab)

        val custom = Intent().putExtra(E.a(19664), true)
        val viewModel = HomeActivityViewModel()
        viewModel.initTab(true, custom)
        assertEquals(Tab.FullSkin.CUSTOM, viewModel.tab)
        assertFalse(custom.hasExtra(E.a(19664)))

        // The tab stays for the activity's life, whatever a later start asks.
        viewModel.initTab(false, Intent())
        assertEquals(Tab.FullSkin.CUSTOM, viewModel.tab)
    }
}
