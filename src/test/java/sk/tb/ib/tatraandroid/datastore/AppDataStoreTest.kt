package sk.tb.ib.tatraandroid.datastore

import android.os.Looper
import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.service.PidLoginService
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDataStoreTest {

    // As the app's start makes them: the service locator, then the task executor on it.
    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val api = singletons.api
    private val session = singletons.sessionManager
    private val store = singletons.appDataStore
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun loginByPid() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        val pid = PidLoginService(api.apiWrapper).verifyPassword("1234567890", "heslo123").success!!.challenge
        session.initSmsActivation(pid)
        session.verifySmsActivation(bank.sentSms().last())
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The payment form opens only once the store holds the user's accounts and payees, which it
     * loads from the server on request.
     */
    @Test
    fun thePaymentSetupDataIsLoadedFromTheServer() {
        loginByPid()
        assertFalse(store.isPaymentSetupDataLoaded())

        store.loadPaymentSetupData()
        idleUntil { store.isPaymentSetupDataLoaded() }

        assertTrue(store.isPaymentSetupDataLoaded())
        val accounts = (store.accountBalances().value as NetworkData.Value).value.accounts
        assertEquals(accounts.size, store.getAccountsCount())
        assertEquals(accounts.first(), store.findAccount(accounts.first().accountId))
    }

    /**
     * A form's "show the account" action waits for the accounts: the block runs once the load
     * that it starts has ended with the accounts, and at once when they are held.
     */
    @Test
    fun withAccountsRunsOnceTheAccountsAreLoaded() {
        loginByPid()
        var runs = 0
        store.withAccounts { runs++ }
        assertEquals(0, runs)
        idleUntil { runs > 0 }
        assertEquals(1, runs)

        store.withAccounts { runs++ }
        assertEquals(2, runs)
    }
}
