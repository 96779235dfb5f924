/*
 * Shows a CO2 footprint profile screen whose state lives entirely in Co2ProfileViewModel, which
 * the activity observes to rebind its views. Loading the period list selects its first period. The
 * selected period then drives the month-year selector items, the header and the target of the
 * load-more button. Transactions and categories come from separate LiveData streams and are
 * redrawn in full on each emission, and a tab switch decides which of the two parts is visible.
 * Tapping a category opens a detail screen for a result, and any period returned from it becomes
 * the new selection.
 */
package sk.tb.ib.tatraandroid.co2profile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.floor
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ActivityResultStarter
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindFullscreenState
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.error.bindState
import sk.tb.ib.tatraandroid.databinding.ActivityCarbonFootprintProfileBinding
import sk.tb.ib.tatraandroid.databinding.ItemCarbonFootprintCategoryBinding
import sk.tb.ib.tatraandroid.databinding.ItemCarbonFootprintMovementBinding
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding
import sk.tb.ib.tatraandroid.livedata.combine
import sk.tb.ib.tatraandroid.livedata.observe
import sk.tb.ib.tatraandroid.movements.carbon_footprint.formatFootprint
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.label_edit.setOnTabSelected
import sk.tb.mobapp.co2footprint.types.Co2ProfileCategory
import sk.tb.mobapp.co2footprint.types.Co2ProfilePeriod
import sk.tb.mobapp.co2footprint.types.Co2ProfileTransaction
import sk.tb.mobapp.common.extensions.drawable
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visibleIf

class Co2ProfileActivity : BaseActivity() {
    companion object {
        /**
         * Builds an explicit intent carrying the default transition animation as an extra and
         * starts it from the given caller.
         */
        fun start(caller: BaseActivity) {
            val animation = defaultAnimation
            val intent = Intent(caller, Co2ProfileActivity::class.java)
            putAnimationExtra(intent, animation)
            caller.startActivity(intent)
        }
    }

    /**
     * The factory lambda gives the view model the CO2 footprint service from the app singletons,
     * and the viewModel property below is delegated to it.
     */
    private val viewModelDelegate = ViewModelDelegate(Co2ProfileViewModel::class) {
        Co2ProfileViewModel(
            singletons.api().getCo2FootprintService()
        )
    }
    private val viewModel by viewModelDelegate
    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    private val categoryDetailStarter = ActivityResultStarter(
        caller = this,
        activityClass = Co2ProfileCategoryDetailActivity::class.java,
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val intent = it.data
                // From API 33 the typed getSerializableExtra is used, and older versions fall back
                // to the untyped call with a safe cast. A missing extra, a missing intent or a
                // value of another type therefore all give null.
                val selectedPeriod: Co2ProfilePeriod? = if (intent != null) {
                    val key = strings.E.a(58920)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(key, Co2ProfilePeriod::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getSerializableExtra(key) as? Co2ProfilePeriod
                    }
                } else {
                    null
                }
                // A cancelled result or a null period leaves the current selection unchanged.
                if (selectedPeriod != null) {
                    viewModel.setPeriod(selectedPeriod)
                }
            }
        })

    override val isSecure = true

    // region initialization
    override fun getBinding() = ActivityCarbonFootprintProfileBinding.inflate(layoutInflater)
        .also { binding = it }

    /**
     * Assigned inside getBinding, so any access before getBinding has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCarbonFootprintProfileBinding

    /**
     * Every observer is registered in initView before the screen view is sent to analytics.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        analytics.trackScreen(strings.E.a(1465))
    }

    override fun afterResume() {
    }
    // endregion

    private fun initView() {
        setUpCo2ProfileToolbar(R.string.co2_profile)
        binding.apply {
            headerPart.monthYearSelector.setUpMonthYearStyles()
        }
        binding.categoriesPart.errorPart.applyErrorBackground()
        binding.movementsPart.errorPart.applyErrorBackground()
        // The refresh spinner is not cleared here; the periodsData observer turns it off once that
        // data stops loading.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadPeriods()
            binding.headerPart.monthYearSelector.centerOn(1)
        }

        // Fires when either the selection or the period data changes. The selector items are
        // rebuilt only while the period response holds a value, and this requires a selected
        // period to exist at that point.
        viewModel.periodSelection.combine(viewModel.periodsData)
            .observe(this) { (selectedPeriod, networkData) ->
                val response = networkData!!.valueOrNull
                val periodsResponseAvailable = response != null
                if (periodsResponseAvailable) {
                    val availablePeriods = response?.periods ?: return@observe
                    binding.headerPart.monthYearSelector.setItems(
                        toMonthYearItems(
                            list = availablePeriods,
                            period = selectedPeriod!!,
                        )
                    )
                }
            }

        // Each new selection replaces the load-more click listener, so the transaction list always
        // opens for the period selected most recently.
        viewModel.periodSelection.observe(this) { period ->
            bindPeriodHeader(binding.headerPart, period!!)
            binding.movementsPart.loadMoreButton.setOnClickListener {
                analytics.trackEvent(strings.E.a(47662))
                Co2ProfileTransactionListActivity.start(this, period)
            }
        }

        // The analytics event distinguishes only TRANSACTIONS from every other tab. For
        // visibility, any tab other than TRANSACTIONS or CATEGORIES hides both parts.
        viewModel.selectedTab.observe(this) { selectedTab ->
            analytics.trackEvent(
                when (selectedTab) {
                    Co2ProfileTab.TRANSACTIONS -> strings.E.a(52996)
                    else -> strings.E.a(52997)
                },
            )
            binding.movementsPart.root.visibleIf(selectedTab == Co2ProfileTab.TRANSACTIONS)
            binding.categoriesPart.root.visibleIf(selectedTab == Co2ProfileTab.CATEGORIES)
        }

        viewModel.periodsData.observe(this) { data ->
            binding.loadingPart.bindFullscreenState(
                networkData = data!!,
                onRetry = {
                    viewModel.loadPeriods()
                }
            )
            // Stops the pull-to-refresh spinner whether the load succeeded, failed or came back
            // empty.
            if (!data.isLoading) {
                binding.refreshLayout.isRefreshing = false
            }

            // Every loaded non-empty period list resets the selection to its first period,
            // including after pull-to-refresh. A Null state starts a load.
            when (data) {
                is NetworkData.Value -> data.value.periods.firstOrNull()?.let { viewModel.setPeriod(it) }
                is NetworkData.Null -> viewModel.loadPeriods()
                else -> {}
            }
        }

        binding.headerPart.monthYearSelector.setOnItemSelected {
            // The cast throws ClassCastException if the selector ever holds an item that is not a
            // Co2ProfilePeriod.
            val selectedPeriod = it as Co2ProfilePeriod
            viewModel.setPeriod(selectedPeriod)
        }

        binding.tabLayout.setOnTabSelected {
            // The tab position is used as an index into Co2ProfileTab.values(), so the tab order
            // in the layout must match the order in which the enum declares its values.
            viewModel.selectedTab.value = Co2ProfileTab.values()[it.position]
        }

        viewModel.getOverallFootprint().observe(this) {
            // The header is bound with null while the overall footprint is loading or has failed.
            bindFootprintHeader(binding.headerPart, it.valueOrNull)
        }

        // bindState covers the loading and error display. The container and load-more button
        // appear only for a value, and the empty layout appears only for a loaded empty list;
        // showTransactions then hides load-more again when that list is empty.
        viewModel.getTransactions().observe(this) { result ->
            binding.movementsPart.errorPart.bindState(result, onRetry = { viewModel.reloadTransactions() })
            binding.movementsPart.container.visibleIf(result.isValue)
            binding.movementsPart.emptyPart.emptyLayout.visibleIf(result.valueOrNull?.isEmpty() == true)
            binding.movementsPart.loadMoreButton.visibleIf(result.isValue)
            if (result is NetworkData.Value) {
                showTransactions(result.value)
            }
        }

        // Mirrors the transaction observer, except that categories have no load-more button.
        viewModel.getCategories().observe(this) { result ->
            binding.categoriesPart.errorPart.bindState(result, onRetry = { viewModel.reloadCategories() })
            binding.categoriesPart.container.visibleIf(result.isValue)
            binding.categoriesPart.emptyPart.emptyLayout.visibleIf(result.valueOrNull?.isEmpty() == true)
            if (result is NetworkData.Value) {
                showCategories(result.value)
            }
        }

        subscribe(viewModel.detailData, this)
    }

    // Rounds each category's share so that all shares add up to 100,
    // rounding up the ones with the largest fractional parts first.
    private fun calculateCo2Percents(categories: List<Co2ProfileCategory>): Map<Co2ProfileCategory, Double> {
        var sum = BigDecimal.ZERO
        for (item in categories) {
            sum += item.co2FootPrint.co2ValueInKg().abs()
        }
        val sumDouble = sum.toDouble()
        // A zero total would make every share NaN, so an empty map is returned and showCategories
        // falls back to 0 for each category.
        if (sumDouble == 0.0) return emptyMap()
        val categoriesAndFractions = categories.map {
            it to (it.co2FootPrint.co2ValueInKg().abs().toDouble() / sumDouble * 100)
        }.sortedByDescending { it.second % 1 }
        val totalSumInt = categoriesAndFractions
            .map { it.second }
            .sumOf { floor(it) }.toInt()
        // The number of shares that must round up so the result reaches 100. With n categories it
        // is never more than n.
        val countOfCeiled = 100 - totalSumInt

        return categoriesAndFractions
            .mapIndexed { index, pair ->
                pair.first to if (index < countOfCeiled) ceil(pair.second) else floor(pair.second)
            }
            .toMap()
    }

    /**
     * Removes the old rows first so that repeated emissions do not stack duplicates. A category
     * missing from the percent map shows 0.
     */
    private fun showCategories(categories: List<Co2ProfileCategory>) {
        binding.categoriesPart.container.removeAllViews()
        val percents = calculateCo2Percents(categories)
        categories.forEach {
            addCategoryItem(it, percents.getOrDefault(it, 0.toDouble()))
        }
    }

    /**
     * Gives the overlay and the content of the error part the same rounded card drawable.
     */
    private fun PartLoadingErrorPartialBinding.applyErrorBackground() {
        overlay.background = drawable(R.drawable.drawable_big_radius_like_card)
        content.background = drawable(R.drawable.drawable_big_radius_like_card)
    }

    private fun showTransactions(transactions: List<Co2ProfileTransaction>) {
        binding.movementsPart.container.removeAllViews()
        // Rows are appended in list order, with no sorting.
        transactions.forEach { addMovementItem(it) }
        binding.movementsPart.loadMoreButton.visibleIf(transactions.isNotEmpty())
    }

    private fun addCategoryItem(category: Co2ProfileCategory, percent: Double) {
        // Passing attachToParent true adds each row to the container as it is inflated, so no
        // separate addView call is needed.
        ItemCarbonFootprintCategoryBinding.inflate(
            layoutInflater,
            binding.categoriesPart.container,
            true
        ).apply {
            subtitleView.text = category.category
            arrowView.loadImg(category.icon)
            titleView.setFormattedText(category.co2FootPrint.formatFootprint(this@Co2ProfileActivity))
            // Shows the share formatted with zero fraction digits.
            valueView.text = FormattingUtils.getDecimalFormat(0, 0).format(percent)
            root.setOnClickListener {
                // The detail intent carries the category, the current period list and the
                // selection read at tap time. That selection must be non-null when the row is
                // tapped.
                categoryDetailStarter.launch { intent ->
                    Co2ProfileCategoryDetailActivity.createIntent(
                        intent = intent,
                        category = category,
                        response = viewModel.getPeriodList(),
                        period = viewModel.periodSelection.value!!,
                    )
                }
            }
        }
    }

    private fun addMovementItem(transaction: Co2ProfileTransaction) {
        ItemCarbonFootprintMovementBinding.inflate(
            layoutInflater,
            binding.movementsPart.container,
            true
        ).apply {
            // A tap sends an analytics event and then asks the view model to load the detail using
            // this row's context.
            bindTransactionItem(transaction) {
                analytics.trackEvent(strings.E.a(51149))
                viewModel.loadTransactionDetail(root.context, transaction)
            }
        }
    }
}
