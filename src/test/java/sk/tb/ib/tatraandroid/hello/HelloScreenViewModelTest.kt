package sk.tb.ib.tatraandroid.hello

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

    /** A process that a welcome screen offers starts at the bank, which answers the new operation. */
    @Test
    fun aWelcomesProcessStartsAtTheBank() {
        val viewModel = HelloScreenViewModel(TatraApp.singletons.api.getLoginService(), TatraApp.singletons.api.getInfoService())

        viewModel.loadClidProcess("ACCOUNT_OPENING")
        idleUntil { viewModel.clidLiveData.value is NetworkData.Value }

        val started = (viewModel.clidLiveData.value as NetworkData.Value).value as HelloClidResponse.Initiated
        assertEquals("Open an account", started.processInfo.title)
        assertEquals("ACCOUNT_OPENING", started.initResponse.product)
        assertNotNull(started.initResponse.operationId)
    }

    /** A call-me process is shown without being started, and a process that the bank does not offer is unavailable. */
    @Test
    fun aCallMeProcessIsNotStartedAndAnUnofferedOneIsUnavailable() {
        val viewModel = HelloScreenViewModel(TatraApp.singletons.api.getLoginService(), TatraApp.singletons.api.getInfoService())

        viewModel.loadClidProcess("MORTGAGE_CALL")
        idleUntil { viewModel.clidLiveData.value is NetworkData.Value }
        val callMe = (viewModel.clidLiveData.value as NetworkData.Value).value
        viewModel.loadClidProcess("CAR_LOAN")
        idleUntil { (viewModel.clidLiveData.value as? NetworkData.Value)?.value == HelloClidResponse.Unavailable }

        assertEquals("MORTGAGE_CALL", (callMe as HelloClidResponse.NotInitiated).processInfo.processType)
        assertEquals(NetworkData.Value(HelloClidResponse.Unavailable), viewModel.clidLiveData.value)
    }

    /** After an update, the hello screen shows what is new in the newest release (by its version's numbers, 4.10 after 4.1). */
    @Test
    fun whatsNewShowsTheNewestRelease() {
        val viewModel = HelloScreenViewModel(TatraApp.singletons.api.getLoginService(), TatraApp.singletons.api.getInfoService())

        viewModel.loadHelloScreens(false)
        idleUntil { viewModel.screensLiveData.value is NetworkData.Value }

        val whatsNew = (viewModel.screensLiveData.value as NetworkData.Value).value
        assertEquals("4.10", whatsNew.version)
        assertEquals(listOf("Lite skin", "Your processes"), whatsNew.screens.map { it.title.value })
    }
}
