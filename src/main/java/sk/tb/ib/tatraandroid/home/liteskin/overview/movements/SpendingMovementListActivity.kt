/*
 * Lists the spending movements for a filter and a starting tab that both arrive as intent extras.
 * The view model's movements state, selected tab and search text are joined with zip3, and each
 * new triple re-renders the screen. Rendering keeps the movements that pass matchesSearch, sorts
 * them by absolute amount except on the DATE tab, and adds an info row when the server reports
 * more movements. Pull-to-refresh and the error view's retry both call loadMovements.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.movements

import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail
import strings.E
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.SpendingReportMovementDetailActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.recyclerItem
import sk.tb.ib.tatraandroid.common.showErrorState
import sk.tb.ib.tatraandroid.databinding.ActivitySpendingReportMovementListBinding
import sk.tb.ib.tatraandroid.databinding.ItemInfoBinding
import sk.tb.ib.tatraandroid.databinding.ItemSpendingMovementBinding
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.createCategoryIcon
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.setMovement
import sk.tb.ib.tatraandroid.livedata.subscribe
import sk.tb.ib.tatraandroid.livedata.zip3
import sk.tb.ib.tatraandroid.utils.FilterAnalyticsListener
import sk.tb.ib.tatraandroid.view.setupSearchView
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsResponse
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * An empty query matches everything. Otherwise the counterparty name, transaction type and
 * formatted posting date are joined into one string, and both it and the query go through the same
 * normalize call, so they are compared in the same form. If the text does not match, the amount is
 * tried as a fallback. The !! assertions assume normalize returns non-null.
 */
fun matchesSearch(detail: SpendingReportMovementDetail, search: String): Boolean {
    if (search.isEmpty()) {
        return true
    }

    val merchant = detail.counterPartyName
    val message = detail.transactionType
    val date = FormattingUtils.formatDate(detail.postingDate)

    val separator = E.a(16028)
    val searchSrc = FormattingUtils.normalize("$merchant$separator$message$separator$date")
    val searchValue = FormattingUtils.normalize(search)

    return searchSrc!!.contains(searchValue!!) || FormattingUtils.matchesAmount(detail.amount, detail.currency, searchValue)
}

class SpendingMovementListActivity : BaseActivity() {

    private val secure: Boolean = true

    private lateinit var binding: ActivitySpendingReportMovementListBinding

    /**
     * The view model receives the filter read from the intent when it is first created.
     */
    private val viewModel: SpendingMovementListViewModel by ViewModelDelegate(SpendingMovementListViewModel::class) {
        SpendingMovementListViewModel(it.eventBus(), it.api().getSpendingReport2Service(), filter)
    }

    override fun getBinding(): ViewBinding {
        binding = ActivitySpendingReportMovementListBinding.inflate(layoutInflater)
        return binding
    }

    private fun init() {
        val initialState = tab
        setupToolbar(R.string.spending_report_movement_list_title) { finish() }.apply {

            menu.clear()
            inflateMenu(R.menu.spending_report_movement_list)

            // Every menu item click is reported as handled.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    else -> true
                }
            }

            menu.findItem(R.id.action_search).apply {
                // Each change in the search box is written to tabLiveData, which the zip3 below
                // delivers as the third value, the search filter.
                setupSearchView(menu, object : FilterAnalyticsListener(analytics, E.a(14807)) {
                    override fun onFilterChanged(text: EditText) {
                        viewModel.tabLiveData.value = text.text.toString()
                    }
                })
            }
        }

        binding.apply {
            tabLayout.apply {
                // The starting tab is selected, and its value seeded into stateLiveData, before
                // the listener is added. That first selection therefore skips onTabSelected and
                // its trackTab call.
                selectTab(getTabAt(initialState.index))
            }
            viewModel.stateLiveData.value = tab

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tab position is mapped back to a SpendingMovementsTab, which is tracked
                    // and then pushed to stateLiveData. That push triggers a re-render.
                    val mtab = SpendingMovementsTab.fromIndex(tab.position)
                    analytics.trackTab(mtab.key)
                    viewModel.stateLiveData.value = mtab
                }
            })

            swipeRefresh.setOnRefreshListener { viewModel.loadMovements() }
        }

        viewModel.movementsLiveData.zip3(viewModel.stateLiveData, viewModel.tabLiveData).subscribe(this) {
            val state = it.first
            val tab = it.second
            val filter = it.third

            // During pull-to-refresh the swipe spinner replaces the progress layout. The list
            // stays visible while it loads unless the state is Failure.
            binding.loadingError.progressLayout.visibleIf(state.isLoading && !binding.swipeRefresh.isRefreshing)
            binding.loadingError.errorLayout.visibleIf(state.isFailure)
            binding.rootLayout.visibleIf(state.isValue || (binding.swipeRefresh.isRefreshing && state !is NetworkData.Failure))

            // Any settled state, value or failure, ends the refresh spinner.
            if (state !is NetworkData.Loading) {
                binding.swipeRefresh.isRefreshing = false
            }

            when (state) {
                is NetworkData.Failure -> {
                    binding.loadingError.showErrorState(state.error) { viewModel.loadMovements() }
                }
                is NetworkData.Value -> {
                    // The !! assertions assume the tab and search values are set by the time a
                    // Value arrives.
                    renderMovements(state.value, tab!!, filter!!)
                }
                else -> {}
            }
        }
    }

    /**
     * Example: amounts -120, 50 and 80 on a non-DATE tab sort by absolute value to -120, 80, 50.
     * On the DATE tab the response order is kept.
     */
    private fun renderMovements(response: SpendingReportMovementsResponse, tab: SpendingMovementsTab, filter: String) {

        var movements = response.movementDetails
            .filter { matchesSearch(it, filter) }

        if (tab != SpendingMovementsTab.DATE) {
            movements = movements.sortedByDescending { it.amount.abs() }
        }

        binding.apply {
            recyclerList.visibleIf(movements.isNotEmpty())
            emptyState.root.visibleIf(movements.isEmpty())

            // The empty-state text shows whether the list is empty because of the search or
            // because there are no movements.
            emptyState.message.text = string(if (filter.isEmpty()) R.string.spending_report_movements_tag_empty_state_default else R.string.spending_report_movements_tag_empty_state_search)

            recyclerList.setItems(movements.map { movement ->
                recyclerItem(ItemSpendingMovementBinding::inflate) {
                    setMovement(
                        this,
                        lifecycleScope,
                        movement,
                        { movement.category.createCategoryIcon(this@SpendingMovementListActivity) },
                        {
                            SpendingReportMovementDetailActivity.start(this@SpendingMovementListActivity, movement)
                        })
                }
            } + listOfNotNull(if (response.isMoreMovements) {
                recyclerItem(ItemInfoBinding::inflate) {
                    root.visible()
                    infoText.text = string(R.string.spending_report_movement_list_info)
                }
            } else {
                null
            })
            )
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The screen is tracked only on a fresh start, not on recreation.
        if (savedInstanceState == null) {
            analytics.trackScreen(E.a(69049))
        }

        init()
    }

    override fun afterResume() {}

    override val isSecure: Boolean get() = secure

    /**
     * Re-reads the extras on each access. Casting to a non-null type throws if the extra is
     * missing.
     */
    private val tab: SpendingMovementsTab
        get() = intent?.extras
            ?.getSerializable(E.a(69046)) as SpendingMovementsTab

    private val filter: SpendingReportMovementsFilter
        get() = intent?.extras
            ?.getSerializable(E.a(69044)) as SpendingReportMovementsFilter

    companion object {
        /**
         * Puts the filter, the tab and the default animation into the intent, then starts the
         * activity without waiting for a result.
         */
        fun start(activity: BaseActivity, filter: SpendingReportMovementsFilter, tab: SpendingMovementsTab) {
            val animation = defaultAnimation
            val intent = Intent(activity, SpendingMovementListActivity::class.java)
            intent.putExtra(E.a(39433), filter)
            intent.putExtra(E.a(39434), tab)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }
}
