package sk.tb.ib.tatraandroid.datastore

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
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDataStoreTest {

    // As the app's start makes them: the service locator, then the task executor on it.
    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val store = singletons.appDataStore
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun loginByPid() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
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
