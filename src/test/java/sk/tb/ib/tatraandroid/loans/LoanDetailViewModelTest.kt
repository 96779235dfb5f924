package sk.tb.ib.tatraandroid.loans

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
import sk.tb.ib.tatraandroid.event.InvalidateLoansEvent
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.loan.types.LoanId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoanDetailViewModelTest {

    private val bus = EventBus.builder().build()
    private val singletons = Singletons(RuntimeEnvironment.getApplication(), bus, TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * The loan's detail comes from the server as the screen opens; a rename runs in two steps and
     * the detail that the invalidation reloads carries the new name.
     */
    @Test
    fun theDetailLoadsAndARenameIsKept() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)

        val viewModel = LoanDetailViewModel(singletons.api.getLoanService(), bus, LoanId(7))
        idleUntil { viewModel.detailLiveData.value is NetworkData.Value }
        assertEquals("Mortgage", (viewModel.detailLiveData.value as NetworkData.Value).value.name)

        viewModel.changeLoanNameInit("Our house")
        idleUntil { viewModel.nameInitLiveData.value is NetworkData.Value }
        val init = (viewModel.nameInitLiveData.value as NetworkData.Value).value
        viewModel.changeLoanNameCommit(init.operationId)
        idleUntil { viewModel.nameCommitLiveData.value is NetworkData.Value }
        bus.post(InvalidateLoansEvent())
        idleUntil { (viewModel.detailLiveData.value as? NetworkData.Value)?.value?.name == "Our house" }

        assertEquals("Our house", (viewModel.detailLiveData.value as NetworkData.Value).value.name)

        viewModel.changeLoanNameInit(" ")
        idleUntil { viewModel.nameInitLiveData.value is NetworkData.Failure }
        assertTrue(viewModel.nameInitLiveData.value is NetworkData.Failure)
    }
}
