/*
 * Shows the requests of one loan, first from the list passed in the launching intent and then from
 * the loan detail that the view model reloads on pull-to-refresh. Tapping a row asks the view
 * model for that request's detail. When it arrives, the resulting action is performed, and a
 * failure opens an error fragment. The view model gets its loan id from the intent, so the extras
 * set by start must be present. setUp reads the lateinit binding, which only getBinding assigns.
 */
package sk.tb.ib.tatraandroid.loans.requests_list

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import java.io.Serializable
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ListItemVB
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkError
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.formatDay
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.listItem
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.ActivityLoanRequestsListBinding
import sk.tb.ib.tatraandroid.databinding.ItemLoanRequestBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.drawable
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.loan.types.LoanId
import sk.tb.mobapp.loan.types.LoanDetail
import sk.tb.mobapp.loan.types.LoanRequest
import sk.tb.mobapp.loan.types.LoanRequestStatus
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class LoanRequestListActivity : BaseActivity() {
    private lateinit var binding: ActivityLoanRequestsListBinding
    override val isSecure = true
    /**
     * The loan id given to the view model is read from the launching intent by getLoanId.
     */
    private val viewModel by ViewModelDelegate(LoanRequestListViewModel::class) {
        LoanRequestListViewModel(it.services().getLoanService(), singletons.eventBus(), getLoanId())
    }

    companion object {
        /**
         * The list is cast to Serializable to fit putExtra, so a list implementation that is not
         * Serializable throws ClassCastException here.
         */
        fun start(activity: BaseActivity, loanId: LoanId, requests: List<LoanRequest>) {
            val animation = defaultAnimation
            val intent = Intent(activity, LoanRequestListActivity::class.java)
                .putExtra(E.a(5422), loanId)
                .putExtra(E.a(5423), requests as Serializable)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }

    private fun getLoanId() = intent.getSerializableExtra(E.a(63116)) as LoanId

    /**
     * Unchecked cast: only the outer type is checked at runtime, not the element type.
     */
    private fun getRequestList() = intent.getSerializableExtra(E.a(63118)) as List<LoanRequest>

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A null saved state means a fresh start, so recreating the screen does not track it
        // again.
        if (savedInstanceState == null) {
            analytics.trackScreen(E.a(63120))
        }
        setUp()
    }

    override fun afterResume() {}

    override fun getBinding(): ViewBinding {
        binding = ActivityLoanRequestsListBinding.inflate(layoutInflater)
        return binding
    }

    private fun setUp() {
        setupToolbar(R.string.info_about_loan_screen_title)
        showRequests(getRequestList())
        // The refresh spinner is switched off in the loanDetailLiveData observer, not here.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadLoanDetail()
        }
        viewModel.loanDetailLiveData.observeData(this) { data ->
            val isLoading = data.isLoading()
            // The spinner stays on while loading, so it disappears only on a result or a failure.
            if (!isLoading) {
                binding.swipeRefresh.isRefreshing = false
            }
            // The error view gets a retry callback that repeats the same loan detail load.
            binding.loadingErrorView.bindNetworkError(data!!) { viewModel.loadLoanDetail() }
            data.onValue {
                // The requests of the reloaded loan detail replace whatever list is currently
                // shown, including the one from the intent.
                showRequests((it.value as LoanDetail).requests)
            }
        }
        viewModel.requestDetailLiveData.observeData(this) { data ->
            showProgressFor(data)
            // Loading and any other states only update the progress indicator above.
            when (data) {
                is NetworkData.Value -> performAction(data.value)
                is NetworkData.Failure -> showErrorFragment(data.error)
                else -> {}
            }
        }
    }

    private fun showRequests(requests: List<LoanRequest>) {
        // An empty list shows the empty view and still clears the recycler by passing it no items.
        binding.emptyView.container.visibleIf(requests.isNullOrEmpty())
        binding.recyclerView.setItems(requests.map { request -> createRequestItem(request) })
    }

    private fun createRequestItem(request: LoanRequest): ListItemVB {
        return listItem(ItemLoanRequestBinding::inflate) {
            detailText.setText(request.typeName)
            request.params?.let { actionText.setText(it) }
            dateText.setText(request.created.formatDay())
            // Only the title's visibility depends on expiration; its text and the subtitle are set
            // either way.
            titleText.visibleIf(request.expiration != null)
            titleText.setText(request.expirationDateText)
            subtitleText.setText(FormattingUtils.formatDate(request.expiration))
            noteText.setText(request.statusName)
            statusIcon.setImageDrawable(getStatusIcon(request.status))
            // The result of this load arrives asynchronously through requestDetailLiveData, not as
            // a return value.
            root.setOnClickListener {
                viewModel.loadRequestDetail(request.id)
            }
        }
    }

    /**
     * The when covers all five statuses as an expression, so a new enum constant will not compile
     * until it is mapped. The !! throws if the drawable cannot be resolved.
     */
    fun getStatusIcon(status: LoanRequestStatus): Drawable {
        val id = when (status) {
            LoanRequestStatus.IN_PROCESSING -> R.drawable.ic_hourglass
            LoanRequestStatus.WAITING_FOR_SIGN -> R.drawable.ic_warning_sign
            LoanRequestStatus.WAITING_FOR_FEE -> R.drawable.ic_warning
            LoanRequestStatus.FINISHED -> R.drawable.ic_ok
            LoanRequestStatus.REJECTED -> R.drawable.ic_remove
        }
        return drawable(id)!!
    }
}
