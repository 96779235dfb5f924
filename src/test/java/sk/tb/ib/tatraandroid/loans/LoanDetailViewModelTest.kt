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
import sk.tb.ib.tatraandroid.loans.requests_list.LoanRequestListViewModel
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.loan.types.LoanId
import sk.tb.mobapp.types.forms.actions.Action
import sk.tb.mobapp.types.forms.actions.Navigate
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

    private fun NetworkData<Action>?.title() = ((this as NetworkData.Value).value as Navigate).screen.title

    /**
     * Each of the loan's requests is made from its detail and opens as the request's screen; a second
     * request of a type in processing is refused; the loan's requests list holds them all, counted as
     * pending, and a listed request's detail opens.
     */
    @Test
    fun theRequestsAreMadeListedAndOpen() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val viewModel = LoanDetailViewModel(singletons.api.getLoanService(), bus, LoanId(7))
        val requests = listOf<LoanDetailViewModel.() -> Unit>({ taxBonusCertificationAction() }, { fixationChangeAction() },
            { earlyRepaymentAction() }, { repaymentAccountChangeAction() }, { loanWithdrawalAction() },
            { installmentDayChangeAction() }, { requestExtraOrdinaryPayment() })

        val opened = requests.map { request ->
            val before = viewModel.actionLiveData.value
            viewModel.request()
            idleUntil { viewModel.actionLiveData.value.let { it !== before && it is NetworkData.Value } }
            viewModel.actionLiveData.value.title()
        }
        viewModel.fixationChangeAction()
        idleUntil { viewModel.actionLiveData.value is NetworkData.Failure }

        val list = LoanRequestListViewModel(singletons.api.getLoanService(), bus, LoanId(7))
        list.loadLoanDetail()
        idleUntil { list.loanDetailLiveData.value is NetworkData.Value }
        val loan = (list.loanDetailLiveData.value as NetworkData.Value).value
        list.loadRequestDetail(loan.requests[1].id)
        idleUntil { list.requestDetailLiveData.value is NetworkData.Value }

        assertEquals(listOf("Tax bonus certificate", "Change of the rate's fixation", "Early repayment",
            "Change of the repayment account", "Withdrawal of the loan", "Change of the installment day", "Extraordinary payment"), opened)
        assertTrue(viewModel.actionLiveData.value is NetworkData.Failure)
        assertEquals(opened, loan.requests.map { it.typeName })
        assertEquals(7, loan.numPendingRequests)
        assertEquals("Change of the rate's fixation", list.requestDetailLiveData.value.title())
    }
}
