package sk.tb.ib.tatraandroid.dashboardconfig

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.settings.types.UserSettingsOptions
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class EditHomeTabViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The tab picked on the edit screen is saved as the client's menu button on the server, and
     * the settings read back put it into the store, from which the bottom bar takes it.
     */
    @Test
    fun thePickedTabIsSavedAndBecomesTheHomeTab() {
        singletons.pairOn(bank)
        val settings = singletons.restServices.getSettingsService()
        val viewModel = EditHomeTabViewModel(singletons.appDataStore, settings, null)
        val homeTab = singletons.appDataStore.customHomeTab().apply { observeForever { } }

        viewModel.saveCustomTab(CustomHomeTab.SAFE2SPEND)
        idleUntil { viewModel.savingState.value != LoadingState.Loading }

        assertEquals(LoadingState.Success, viewModel.savingState.value)
        assertEquals(CustomHomeTab.SAFE2SPEND, homeTab.value)
        assertEquals(CustomHomeTab.SAFE2SPEND.menuButton, settings.getUserSettingsWithOptions(UserSettingsOptions())!!.customMenuButton)
    }
}
