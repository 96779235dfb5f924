/*
 * Shows the carbon footprint of one category. It reads the category, a list of periods and an
 * initially chosen period from intent extras, and builds a view model keyed by the category id. It
 * then binds the header, the period selector and the transaction list to that view model's live
 * data. afterCreate sets the period before it sets up the toolbar, the views and the observers.
 * Leaving through the toolbar's back action or the back button returns the current period
 * selection as the result.
 */
package sk.tb.ib.tatraandroid.co2profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import java.io.Serializable
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.databinding.ActivityCo2ProfileCategoryDetailBinding
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.mobapp.co2footprint.types.Co2ProfileCategory
import sk.tb.mobapp.co2footprint.types.Co2ProfilePeriod
import sk.tb.mobapp.co2footprint.types.Co2ProfilePeriodListResponse
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setSize
import sk.tb.mobapp.common.extensions.visible
import strings.E

class Co2ProfileCategoryDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityCo2ProfileCategoryDetailBinding

    private val secure = true

    // Newest period first
    private val availablePeriods by lazy { (intent.getSerializableExtra(E.a(20149)) as Co2ProfilePeriodListResponse).periods.sortedByDescending { it.year * 12 + it.month } }
    /**
     * Read lazily on first use, so it needs the activity's intent to be set, which is true from
     * afterCreate onward.
     */
    private val periodToSelect by lazy { intent.getSerializableExtra(E.a(1646)) as Co2ProfilePeriod }
    private val category: Co2ProfileCategory by lazy { intent.getSerializableExtra(E.a(18976)) as Co2ProfileCategory }

    /**
     * The factory reads category.categoryId, so the lazy category extra is read when the view
     * model is first created.
     */
    private val viewModelDelegate = ViewModelDelegate(Co2ProfileViewModel::class) { singletons ->
        Co2ProfileViewModel(singletons.repositories().co2ProfileRepository(), category.categoryId)
    }
    private val viewModel by viewModelDelegate

    /**
     * Stores the inflated binding in the lateinit field; every other method reads binding, so this
     * must run before them.
     */
    override fun getBinding(): ActivityCo2ProfileCategoryDetailBinding {
        binding = ActivityCo2ProfileCategoryDetailBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Set before the observers are attached, so the first periodSelection value they see is
        // the period passed in the intent.
        viewModel.setPeriod(periodToSelect)
        setUpToolbar(setUpCo2ProfileToolbar(R.string.co2_profile_toolbar_category_title) { finishWithSelection() })
        setUpViews()
        setUpObservers()
    }

    override fun afterResume() {
    }

    /**
     * Always true, because secure is a constant val.
     */
    override val isSecure: Boolean get() = secure

    override fun onBackPressed() {
        finishWithSelection()
    }

    /**
     * The !! throws if no period is selected; afterCreate sets one from the intent, so a selection
     * exists once creation has finished.
     */
    private fun finishWithSelection() {
        val intent = Intent().apply {
            putExtra(E.a(28184), viewModel.periodSelection.value!! as Serializable)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setUpObservers() {
        with(viewModel) {
            periodSelection.observeValue(this@Co2ProfileCategoryDetailActivity) {
                    bindPeriodHeader(binding.headerBinding!!, it)
                }
            // Missing parts fall back to defaults: a null period becomes NetworkData.Null, null
            // transactions become an empty list, and a null sort type becomes DATE.
            combinedData.observeValue(this@Co2ProfileCategoryDetailActivity) { (period, transactions, sortType) ->
                    processData(
                        binding.transactionListBinding,
                        period ?: NetworkData.Null,
                        transactions.orEmpty(),
                        sortType ?: Co2SortByTab.DATE,
                        binding.refreshLayout,
                        this@Co2ProfileCategoryDetailActivity::reload,
                    ) { loadTransactionDetail(this@Co2ProfileCategoryDetailActivity, it) }
                }
            // valueOrNull passes null to the header when the footprint has no value yet.
            getOverallFootprint().observeValue(this@Co2ProfileCategoryDetailActivity) { liveData ->
                    bindFootprintHeader(binding.headerBinding!!, liveData.valueOrNull())
                }

            subscribe(detailData, this@Co2ProfileCategoryDetailActivity)
        }
    }

    private fun setUpViews() {
        binding.refreshLayout.setOnRefreshListener { reload() }
        binding.headerBinding!!.categoryHeader.visible()
        binding.headerBinding!!.categoryName.text = category.category
        binding.headerBinding!!.categoryIcon.loadImg(category.icon)

        with(binding.headerBinding!!.periodSelector) {
            setUpMonthYearStyles()
            // Fills the selector from the newest-first period list, marking the intent's period as
            // selected.
            setItems(toMonthYearItems(this@Co2ProfileCategoryDetailActivity.availablePeriods, periodToSelect))
            // A picked item is cast back to Co2ProfilePeriod and pushed to the view model, which
            // drives the periodSelection observer and the header.
            setOnItemSelected { viewModel.setPeriod(it as Co2ProfilePeriod) }
        }

        binding.transactionListBinding.setUpListeners(
            onSearch = { query -> viewModel.searchQuery.setValue(query) },
            onSortChanged = { tab -> viewModel.sortBy.setValue(tab) },
        )
    }

    /**
     * Runs on pull-to-refresh and from processData's reload callback, and refreshes both the
     * transactions and the overall footprint.
     */
    private fun reload() {
        with(viewModel) {
            reloadTransactions()
            reloadOverall()
        }
    }

    // Keeps the transaction list from growing taller than the screen below the toolbar.
    private fun setUpToolbar(toolbar: Toolbar) {
        // A laid-out toolbar with no pending layout already has its final height. Otherwise the
        // listener waits for one layout pass and removes itself, so it fires only once.
        if (toolbar.isLaidOut && !toolbar.isLayoutRequested) {
            setMaxHeight(toolbar)
        } else {
            toolbar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                    v.removeOnLayoutChangeListener(this)
                    setMaxHeight(toolbar)
                }
            })
        }
    }

    private fun setMaxHeight(toolbar: Toolbar) {
        // For example, a 2000 px screen with a 150 px toolbar gives 1850 px. A 2100 px container
        // shrinks to 1850 px, while a 1500 px one is left as it is.
        val maxHeight = resources.displayMetrics.heightPixels - toolbar.height
        val currentHeight = binding.transactionListBinding.listContainer.height
        if (currentHeight > maxHeight) {
            binding.transactionListBinding.listContainer.setSize(height = maxHeight)
        }
    }

    companion object {
        /**
         * Adds the category, the period list and the chosen period as extras to the caller's
         * intent and returns that same intent.
         */
        fun createIntent(
            intent: Intent,
            category: Co2ProfileCategory,
            response: Co2ProfilePeriodListResponse,
            period: Co2ProfilePeriod,
        ): Intent = intent.apply {
            putExtra(E.a(34198), category)
            putExtra(E.a(34199), response)
            putExtra(E.a(34200), period)
        }
    }
}
