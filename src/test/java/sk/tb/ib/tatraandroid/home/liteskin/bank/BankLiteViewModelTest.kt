package sk.tb.ib.tatraandroid.home.liteskin.bank

import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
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
import sk.tb.mobapp.settings.types.AccountBalanceType
import sk.tb.mobapp.types.forms.actions.ShowClidProcess
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BankLiteViewModelTest {

    private val bus = EventBus.builder().build()
    private val singletons = Singletons(RuntimeEnvironment.getApplication(), bus, TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun logIn() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
    }

    /**
     * The bank tab's accounts section lists the client's accounts with the balance type that the
     * user's settings prefer.
     */
    @Test
    fun theAccountsShowWithThePreferredBalanceType() {
        logIn()
        val viewModel = BankLiteViewModel(singletons.api, bus, singletons.appDataStore)
        viewModel.accountsWithBalanceType.observeForever {}
        viewModel.refreshAll()
        idleUntil { viewModel.accountsWithBalanceType.value is NetworkData.Value }

        val accounts = (viewModel.accountsWithBalanceType.value as NetworkData.Value).value
        assertEquals(listOf("ACC-1", "ACC-2", "ACC-3"), accounts.balanceResult.accounts.map { it.accountId.value })
        assertEquals(AccountBalanceType.DISPOSABLE_BALANCE, accounts.balanceType)
    }

    /**
     * The bank tab's refresh loads the savings section: the client's supplementary pension savings
     * (DDS) contracts that the bank holds, with the investment flags.
     */
    @Test
    fun aRefreshShowsTheDdsContractsWithTheInvestments() {
        logIn()
        val viewModel = BankLiteViewModel(singletons.api, bus, singletons.appDataStore)
        viewModel.ddsOrInvestment.observeForever {}
        viewModel.refreshAll()
        idleUntil { viewModel.ddsOrInvestment.value is NetworkData.Value }

        val products = (viewModel.ddsOrInvestment.value as NetworkData.Value).value
        assertEquals(listOf("DDS-2019-0042", "DDS-2024-0117"), products.contracts!!.contractList.map { it.contractId })
        assertTrue(products.investmentFlags!!.isHasAccount)
    }

    /** The accounts section's new account starts the bank's account-opening process. */
    @Test
    fun aNewAccountFromTheListStartsTheBanksProcess() {
        logIn()
        val viewModel = BankLiteViewModel(singletons.api, bus, singletons.appDataStore)
        viewModel.startAccountOpenProcessFromList()
        idleUntil { viewModel.accountOpenAction.value is NetworkData.Value }

        assertEquals("ACCOUNT_OPENING", ((viewModel.accountOpenAction.value as NetworkData.Value).value as ShowClidProcess).processType)
    }
}
