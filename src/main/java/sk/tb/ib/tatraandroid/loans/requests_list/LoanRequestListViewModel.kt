/*
 * Loads the detail of one fixed loan and of single requests within it through LoanService,
 * publishing each into its own LiveData via loadInto. Nothing is loaded at construction. Loan
 * detail loads come from the screen's refresh or an InvalidateLoansEvent, which the view model
 * receives on the main thread while registered on the EventBus between init and onCleared.
 */
package sk.tb.ib.tatraandroid.loans.requests_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadInto
import sk.tb.ib.tatraandroid.event.InvalidateLoansEvent
import sk.tb.mobapp.loan.service.LoanService
import sk.tb.mobapp.loan.types.LoanDetail
import sk.tb.mobapp.loan.types.LoanId
import sk.tb.mobapp.loan.types.LoanIdRequest
import sk.tb.mobapp.loan.types.LoanRequestDetailRequest
import sk.tb.mobapp.loan.types.LoanRequestId
import sk.tb.mobapp.types.forms.actions.Action

class LoanRequestListViewModel(private val loanService : LoanService,
                               private val eventBus : EventBus,
                               private val loanId : LoanId) : ViewModel() {

    val loanDetailLiveData = MutableLiveData<NetworkData<LoanDetail>>()
    /**
     * Holds the action for a tapped request; the screen performs it or shows its error.
     */
    val requestDetailLiveData = MutableLiveData<NetworkData<Action>>()

    init {
        // Paired with the unregister in onCleared; otherwise the bus would keep a reference to a
        // cleared view model.
        eventBus.register(this)
    }

    fun loadLoanDetail() {
        loadInto(loanDetailLiveData) {
            val request = LoanIdRequest()
            request.loanId = loanId
            loanService.getLoanDetail(request)
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvalidateLoansEvent) {
        loadLoanDetail()
    }

    fun loadRequestDetail(requestId : LoanRequestId) {
        loadInto(requestDetailLiveData) {
            val request = LoanRequestDetailRequest()
            // Each request detail call carries both the fixed loan id and the tapped request's id.
            request.loanId = loanId
            request.requestId = requestId
            loanService.getRequestDetail(request)
        }
    }
}
