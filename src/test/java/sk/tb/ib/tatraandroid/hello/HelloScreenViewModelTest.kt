package sk.tb.ib.tatraandroid.hello

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import stub.bankserver.BankServer

/** The welcome screens that a new client sees before login, as HelloScreenActivity makes its model. */
@RunWith(RobolectricTestRunner::class)
class HelloScreenViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The screen's tag picks the set of screens: a mortgage link shows the mortgage's screen, not the general ones. */
    @Test
    fun aTaggedWelcomeShowsItsOwnScreens() {
        val api = TatraApp.singletons.api
        val viewModel = HelloScreenViewModel(api.getLoginService(), api.getInfoService(), "mortgage", null)

        viewModel.loadHelloScreens(true)
        idleUntil { viewModel.screensLiveData.value is NetworkData.Value }

        val screens = (viewModel.screensLiveData.value as NetworkData.Value).value.screens
        assertEquals(listOf("MORTGAGE_CALL"), screens.map { it.clidProcessType })
    }
}
