package sk.tb.ib.tatraandroid.landing

import androidx.activity.ComponentActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.exception.PinLoginException
import sk.tb.ib.tatraandroid.service.PidLoginService
import sk.tb.ib.tatraandroid.session.LogoutReason
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.vm.PINLoginViewModel
import stub.bankserver.BankServer

/**
 * The way in as far as it runs on this host (README): the app (TatraApp) and its
 * launcher, the pairing and the PIN login below the screens, then home's accounts in that session. The
 * stand-in's client (bank.json): PID 1234567890, password heslo123, PIN 2580.
 */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    private lateinit var bank: BankServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBank() {
        bank = BankServer.start(0)
        System.setProperty(SERVER_URL_PROPERTY, bank.url())
    }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    @Test
    fun theManifestsLaunchIntentOpensTheLauncherOfTheApp() {
        assertTrue(app is TatraApp)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(TatraLauncherActivity::class.java.name, launcher.name)
    }

    /**
     * Home's dashboard (DashboardFragment) stops in its binding here (FragmentDashboardBinding
     * names its two includes by hidden strings, 12400/12401), so the accounts that it shows are
     * checked where it observes them (observeAccountBalances, which loads them): the data store's
     * account balances in that session.
     */
    @Test
    fun thePinLogsInAndTheDashboardLoadsTheBanksAccounts() {
        val login = loginWithPin("2580")
        assertTrue(login is NetworkData.Value)
        assertTrue(TatraApp.singletons.sessionManager.isLoggedIn())

        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val balances = TatraApp.singletons.appDataStore().accountBalances()
        TatraApp.singletons.appDataStore().observeAccountBalances(home) {}
        val accounts = JsonParser.parseString(javaClass.getResource("/stub/bankserver/bank.json")!!.readText())
            .asJsonObject["accounts"].asJsonArray.map { it.asJsonObject }
            .map { "${it["accountName"].asString} ${it["dispBalance"].asBigDecimal.toPlainString()} ${it["currency"].asString}" }
        idleUntil { balances.value is NetworkData.Value }
        val shown = (balances.value as NetworkData.Value).value.accounts.map { "${it.accountName} ${it.dispBalance?.toPlainString()} ${it.currency}" }
        assertEquals(accounts, shown)
    }

    @Test
    fun aWrongPinAnswersTheErrorAndKeepsTheDevicePaired() {
        val login = loginWithPin("2581")
        val error = (login as NetworkData.Failure).error
        assertTrue(error is PinLoginException)
        assertFalse(TatraApp.singletons.sessionManager.isLoggedIn())
        assertTrue(TatraApp.singletons.sessionManager.isPaired())
    }

    /**
     * Pairs the device as its first login does (PID and password, then the code that the bank sent
     * by SMS), ends that session, then enters the PIN into the PIN screen's view model, made as the
     * screen makes it (the screen itself stops on this host, README).
     */
    private fun loginWithPin(pin: String): NetworkData<*> {
        val singletons = TatraApp.singletons
        val session = singletons.sessionManager
        val verified = PidLoginService(singletons.api.apiWrapper).verifyPassword("1234567890", "heslo123")
        session.initSmsActivation(verified.success!!.challenge)
        session.verifySmsActivation(bank.sentSms().last())
        session.logout(LogoutReason.Manual)
        assertTrue(session.isPaired())
        assertFalse(session.isLoggedIn())

        val keys = PINLoginViewModel(singletons.loginService(), singletons.preferences())
        val complete = pin.map { keys.addDigit(it - '0') }
        assertEquals(listOf(false, false, false, true), complete)
        keys.login()
        idleUntil { keys.loginState().value.let { it is NetworkData.Value || it is NetworkData.Failure } }
        return keys.loginState().value!!
    }
}
