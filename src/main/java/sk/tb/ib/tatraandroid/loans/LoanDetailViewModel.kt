/*
 * Loads and changes one loan through LoanService, with a separate LiveData for the detail, for
 * each of the two rename steps and for the loan actions. Creating the model subscribes it to the
 * event bus and starts the detail load. An InvalidateLoansEvent reloads the detail, and onCleared
 * drops the subscription. All loan actions share one LiveData, so it holds only the state of the
 * latest action.
 */
package sk.tb.ib.tatraandroid.loans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadInto
import sk.tb.ib.tatraandroid.event.InvalidateLoansEvent
import sk.tb.mobapp.loan.service.LoanService
import sk.tb.mobapp.loan.types.LoanChangeNameInitResult
import sk.tb.mobapp.loan.types.LoanChangeNameRequest
import sk.tb.mobapp.loan.types.LoanDetail
import sk.tb.mobapp.loan.types.LoanId
import sk.tb.mobapp.loan.types.LoanIdRequest
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.forms.actions.Action

class LoanDetailViewModel(
    private val service: LoanService,
    private val eventBus: EventBus,
    private val loanId: LoanId
) : ViewModel() {
    val detailLiveData: MutableLiveData<NetworkData<LoanDetail>> = MutableLiveData()

    val nameInitLiveData: MutableLiveData<NetworkData<LoanChangeNameInitResult>> = MutableLiveData()

    val nameCommitLiveData: MutableLiveData<NetworkData<Unit>> = MutableLiveData()

    val actionLiveData: MutableLiveData<NetworkData<Action>> = MutableLiveData()

    /**
     * The state of the rename step or loan action that changed last, for the activity's progress
     * (the detail shows its own loading part).
     */
    val loading: LiveData<NetworkData<*>> = MediatorLiveData<NetworkData<*>>().apply {
        // A mediator forwards only while loading has an active observer, so rename and action
        // updates made while it is unobserved are not passed on.
        addSource(nameInitLiveData) { value = it }
        addSource(nameCommitLiveData) { value = it }
        addSource(actionLiveData) { value = it }
    }

    init {
        // This registration pairs with the unregister in onCleared, so the bus stops holding this
        // model once it is cleared.
        eventBus.register(this)
        loadLoanDetail()
    }

    fun loadLoanDetail() {
        loadInto(detailLiveData) {
            // The qualified this is required because, inside apply, a bare loanId resolves to the
            // request's own property and would assign that property to itself.
            val serviceRequest = LoanIdRequest().apply { this.loanId = this@LoanDetailViewModel.loanId }
            service.getLoanDetail(serviceRequest)
        }
    }

    // Runs the given loan action for this loan and publishes its result to actionLiveData.
    private fun loadAction(action: LoanService.(request: LoanIdRequest) -> Action) {
        loadInto(actionLiveData) {
            val serviceRequest = LoanIdRequest().apply { this.loanId = this@LoanDetailViewModel.loanId }
            // Invokes the passed lambda with service as its receiver, so each public action method
            // chooses which LoanService request runs.
            service.action(serviceRequest)
        }
    }

    fun taxBonusCertificationAction() = loadAction { requestTaxBonusCertificate(it) }

    fun fixationChangeAction() = loadAction { requestFixationChange(it) }

    fun earlyRepaymentAction() = loadAction { requestEarlyRepayment(it) }

    fun repaymentAccountChangeAction() = loadAction { requestRepaymentAccountChange(it) }

    fun loanWithdrawalAction() = loadAction { requestLoanWithdrawal(it) }

    fun installmentDayChangeAction() = loadAction { requestInstallmentDayChange(it) }

    fun requestExtraOrdinaryPayment() = loadAction { requestExtraOrdinaryPayment(it) }

    fun changeLoanNameInit(name: String) {
        // Renaming takes two steps: this init call and the later changeLoanNameCommit with an
        // OperationId. Each step reports to its own LiveData.
        loadInto(nameInitLiveData) {
            val serviceRequest = LoanChangeNameRequest().apply {
                setId(loanId)
                setName(name)
            }
            service.changeLoanName(serviceRequest)
        }
    }

    fun changeLoanNameCommit(id: OperationId) {
        loadInto(nameCommitLiveData) { service.changeLoanNameCommit(id) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvalidateLoansEvent) {
        loadLoanDetail()
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }
}
