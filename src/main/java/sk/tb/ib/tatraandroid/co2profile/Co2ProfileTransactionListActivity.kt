/*
 * Shows the CO2 transaction list for one period, which arrives in the launching intent. The start
 * helper packs the period into an extra. On create, the activity gives that period to a
 * Co2ProfileViewModel, connects the refresh, search and sort controls to it, and observes its
 * combined transaction stream and its detail results. Search and sort input goes into the view
 * model's LiveData, comes back through combinedData and is rendered by processData.
 * Pull-to-refresh and the list's reload action both end in the view model's reloadTransactions.
 */
package sk.tb.ib.tatraandroid.co2profile

import android.content.Intent
import android.os.Bundle
import com.dynatrace.android.callback.Callback
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivityCo2ProfileTransactionListBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.mobapp.co2footprint.types.Co2ProfilePeriod
import strings.NativeReporter
import sk.tb.ib.tatraandroid.common.defaultAnimation

class Co2ProfileTransactionListActivity : BaseActivity() {
    companion object {
        fun start(activity: BaseActivity, period: Co2ProfilePeriod) {
            val bundle = defaultAnimation
            val intent = Intent(activity, Co2ProfileTransactionListActivity::class.java).apply {
                // The period travels as a Serializable extra, together with the default animation
                // bundle.
                putExtra(NativeReporter.lookup(31813), period)
                putAnimationExtra(bundle)
            }
            activity.startActivity(intent)
        }
    }

    private val period: Co2ProfilePeriod by lazy {
        // The cast throws if the extra is absent or is not a Co2ProfilePeriod, so the activity
        // must be started with one.
        intent.getSerializableExtra(NativeReporter.lookup(51542)) as Co2ProfilePeriod
    }

    /**
     * The view model gets only the footprint service, so its categoryId stays null and its
     * requests are not filtered by category.
     */
    private val viewModelDelegate = ViewModelDelegate(Co2ProfileViewModel::class) { singletons ->
        Co2ProfileViewModel(singletons.services().getCo2FootprintService())
    }
    private val viewModel: Co2ProfileViewModel by viewModelDelegate

    private lateinit var binding: ActivityCo2ProfileTransactionListBinding

    override val isSecure: Boolean
        get() = true

    private fun refreshActivity(activity: Co2ProfileTransactionListActivity) {
        activity.reloadTransactions()
    }

    private fun setUpObservers() {
        subscribe(viewModel.detailData, this)

        // Each of the three combined values is forced non-null, so an emission that arrives before
        // transactions, query or sort are present would throw.
        observeData(viewModel.combinedData, this) { (transactionsData, query, sort) ->
            processData(
                binding.transactionListBinding,
                transactionsData!!,
                query!!,
                sort!!,
                binding.refreshLayout,
                { reloadTransactions() },
                { transaction ->
                    analytics.logEvent(NativeReporter.lookup(39467))
                    // The detail result lands in detailData, which is subscribed at the top of
                    // this method.
                    viewModel.loadTransactionDetail(this, transaction)
                }
            )
        }
    }

    private fun setUpViews() {
        binding.refreshLayout.setOnRefreshListener {
            refreshWithCallback()
        }
        binding.transactionListBinding.setUpListeners(
            { viewModel.searchQuery.setValue(it) },
            { viewModel.sortBy.setValue(it) }
        )
    }

    private fun reloadTransactions() {
        viewModel.reloadTransactions()
    }

    // Refresh action wrapped in Dynatrace callback tracking
    private fun refreshWithCallback() {
        Callback.F()
        // Callback.G runs in the finally block, paired with the Callback.F before it, even if the
        // refresh throws.
        try {
            refreshActivity(this)
        } finally {
            Callback.G()
        }
    }

    override fun afterCreate(bundle: Bundle?) {
        // The period is set before the observers attach, because the summary, category and
        // transaction streams in the view model are derived from periodSelection.
        viewModel.setPeriod(period)
        setupToolbar(R.string.menu_co2profile_detail)
        setUpViews()
        setUpObservers()
    }

    override fun afterResume() {}

    override fun getBinding(): ActivityCo2ProfileTransactionListBinding {
        // binding is lateinit and is assigned only here, so setUpViews and setUpObservers depend
        // on this having run first.
        binding = ActivityCo2ProfileTransactionListBinding.inflate(layoutInflater)
        return binding
    }
}
