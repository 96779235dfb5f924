package sk.tb.ib.tatraandroid.tam.account_list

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
import sk.tb.mobapp.investment.types.ProductType
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TamContractListViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * The contract list screen loads the profile and the contracts as it opens; opening a saving
     * starts from the client's check and flags, marked as a saving.
     */
    @Test
    fun theContractsLoadAndASavingStartsFromTheClientsCheck() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)

        val viewModel = TamContractListViewModel(singletons.api.getProfileService(), singletons.api.getInvestmentService())
        idleUntil { viewModel.getContractList().value is NetworkData.Value && viewModel.getProfileData2().value is NetworkData.Value }
        assertTrue(viewModel.getProfileData2().value is NetworkData.Value)
        assertEquals(listOf("Pension saving"), (viewModel.getContractList().value as NetworkData.Value).value.investmentAccounts.map { it.accountName })

        viewModel.startTamProcessOpenSaving()
        idleUntil { viewModel.getTamProcessStart().value is NetworkData.Value }
        val start = (viewModel.getTamProcessStart().value as NetworkData.Value).value
        assertEquals(ProductType.SAVING, start.productType)
        assertFalse(start.checkClient.isStopped)
        assertTrue(start.flags.isHasAccount)
    }
}
