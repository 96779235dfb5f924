/*
 * Binds the spending overview screen. Top-level helpers fill single rows for a category, a
 * movement and the period picker, and SpendingFragment wires them to SpendingViewModel. The
 * fragment inflates its binding in onCreateView, then in onViewCreated subscribes to the view
 * model's live data with the view's lifecycle owner. The spending report observer hands the debit
 * categories back to the view model as chart items, and a second observer turns those items into
 * chart data and applies it. Category and movement observers clear their containers before adding
 * rows, and a failed part shows the full-screen error, whose retry reloads only that part.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.co2profile.formatMonthYear
import sk.tb.ib.tatraandroid.common.getMonth
import sk.tb.ib.tatraandroid.common.getYear
import sk.tb.ib.tatraandroid.common.launchAndCollect
import sk.tb.ib.tatraandroid.common.toBigDecimalOrZero
import sk.tb.ib.tatraandroid.databinding.ItemSpendingCategoriesItemBinding
import sk.tb.ib.tatraandroid.databinding.ItemSpendingDatePickerBinding
import sk.tb.ib.tatraandroid.databinding.ItemSpendingMovementBinding
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.hasSpendingLimit
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.createCategoryIcon
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.darkenColor
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.setProgressColor
import sk.tb.ib.tatraandroid.utils.ColorUtils
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.styleAmountCurrency
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import sk.tb.ib.tatraandroid.activity.SpendingReportMovementDetailActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.showError
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.databinding.FragmentSpendingBinding
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.home.liteskin.bank.animateVisibility
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.SpendingReportCategoryDetailLiteActivity
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.observe
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.spendingreport2.types.SpendingPeriod
import sk.tb.mobapp.spendingreport2.types.SpendingReportProducts
import strings.NativeReporter

/**
 * Fills one category row with its name, the darkened category colour behind the icon, the total
 * spent, the payment count and, when the row shows limits, a progress bar of sum over limit. The
 * icon is created asynchronously in lifecycleScope and set when it arrives, so the row appears
 * first without it.
 */
fun setCategory(
    categoriesBinding: ItemSpendingCategoriesItemBinding,
    remoteCategory: SpendingReportCategory,
    activity: Activity,
    lifecycleScope: CoroutineScope,
    isVisibleDivider: Boolean,
    isShowTitle: Boolean,
    navigateToCategoryDetail: () -> Unit,
) {
    val intColor = ColorUtils.longToColor(remoteCategory.color.toLong())
    categoriesBinding.dividerBinding.root.visibleIf(isVisibleDivider)
    categoriesBinding.percentView.text = remoteCategory.name
    launchAndCollect(
        scope = lifecycleScope,
        block = { remoteCategory.createCategoryIcon(activity) },
        action = {
            categoriesBinding.arrowView.setImageDrawable(it)
        },
    )

    categoriesBinding.arrowView.backgroundTintList = ColorStateList.valueOf(intColor.darkenColor())
    categoriesBinding.amountView.setAmountEUR(remoteCategory.sum)
    categoriesBinding.subtitleView.text =
        activity.string(R.string.categories_payments_count, remoteCategory.movementsCount)
    // The limit, or zero, is written here even when the view stays hidden below.
    categoriesBinding.secondAmountView.setAmountEUR(remoteCategory.spendingLimit.toBigDecimalOrZero())
    if (remoteCategory.hasSpendingLimit) {
        // The fraction of the limit used: sum 150 with limit 200 gives 0.75, and sum 250 with
        // limit 200 gives 1.25.
        val progress =
            remoteCategory.sum.toBigDecimalOrZero().toFloat() / remoteCategory.spendingLimit.toBigDecimalOrZero()
                .toFloat()
        categoriesBinding.progressView.setProgress(progress)
        categoriesBinding.progressView.setProgressColor(progress)
    }
    // Title, limit amount and progress appear together, and only when the caller asks for them and
    // the category has a limit.
    categoriesBinding.titleView.visibleIf(isShowTitle && remoteCategory.hasSpendingLimit)
    categoriesBinding.secondAmountView.visibleIf(isShowTitle && remoteCategory.hasSpendingLimit)
    categoriesBinding.progressView.visibleIf(isShowTitle && remoteCategory.hasSpendingLimit)
    categoriesBinding.root.setOnClickListener {
        navigateToCategoryDetail()
    }
}

/**
 * Binds the row at once and fills the icon later, when loadIcon completes in lifecycleScope.
 */
fun setMovement(
    movementsBinding: ItemSpendingMovementBinding,
    lifecycleScope: CoroutineScope,
    movementDetail: SpendingReportMovementDetail,
    loadIcon: suspend () -> Drawable?,
    navigateToDetail: () -> Unit,
) {
    bindMovement(movementsBinding, movementDetail, navigateToDetail)
    launchAndCollect(lifecycleScope, { loadIcon() }) { movementsBinding.iconView.setImageDrawable(it) }
}

/**
 * Binds a movement row without its icon: the tint from the category colour, the counterparty name,
 * transaction type, posting date and amount. Split movements also show the arrow and chevron.
 */
fun bindMovement(
    movementsBinding: ItemSpendingMovementBinding,
    movementDetail: SpendingReportMovementDetail,
    navigateToDetail: () -> Unit,
) {
    val iconBackground = ColorUtils.longToColor(movementDetail.category.color.toLong())
    movementsBinding.iconView.backgroundTintList =
        ColorStateList.valueOf(iconBackground.darkenColor())
    movementsBinding.dateText.text = movementDetail.counterPartyName
    movementsBinding.subtitleText.text = movementDetail.transactionType
    movementsBinding.titleText.text = FormattingUtils.formatDate(movementDetail.postingDate)
    movementsBinding.amountText.styleAmountCurrency(isIncommingAmount = false)
    movementsBinding.amountText.setAmountCurrency(movementDetail.amount, movementDetail.currency)
    movementsBinding.arrowView.visibleIf(movementDetail.isSplit)
    movementsBinding.chevronView.visibleIf(movementDetail.isSplit)
    movementsBinding.root.setOnClickListener { navigateToDetail() }
}

/**
 * Labels the period picker. A month shows its month and year, and any other span shows the
 * own-period text. The title line with the from and to dates shows for custom periods and for
 * months whose ownPeriodDay is above 1, for example 15.
 */
fun setDatePicker(
    datePickerBinding: ItemSpendingDatePickerBinding,
    item: TimeSpan,
    pattern: String,
) {
    if (item is TimeSpan.Month) {
        val dateReport = formatMonthYear(getMonth(item.dateFrom) + 1, getYear(item.dateFrom))
        datePickerBinding.dateView.text = dateReport
    } else {
        datePickerBinding.dateView.text = datePickerBinding.root.context.getString(R.string.own_period)
    }
    datePickerBinding.titleView.visibleIf(item is TimeSpan.Period || (item is TimeSpan.Month && item.ownPeriodDay > 1))
    // For a month with periodId 1, the pattern argument takes the place of the formatted dateTo.
    // The fragment passes the custom period end, or a fixed string, there.
    datePickerBinding.titleView.text =
        datePickerBinding.root.context.string(
            R.string.report_time_span_text,
            FormattingUtils.formatDateOnly(item.dateFrom),
            if (item is TimeSpan.Month && item.periodId == 1L) pattern else FormattingUtils.formatDateOnly(item.dateTo),
        )
}

/**
 * The spending overview: the period picker, the chart of the period's expense categories, the
 * category list, the highest payments and the products the report covers. Every part follows its
 * own live data of SpendingViewModel, so a part that fails reloads alone.
 */
class SpendingFragment : ProjectBaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentSpendingBinding

    /**
     * Builds SpendingViewModel from the app singletons: data store, API, settings service and
     * event bus. viewModel reads through this delegate.
     */
    private val viewModelDelegate = ViewModelDelegate(SpendingViewModel::class) { singletons: Singletons ->
        SpendingViewModel(singletons.appDataStore(), singletons.api(), singletons.appSettingsService(), singletons.eventBus())
    }
    val viewModel by viewModelDelegate

    /**
     * The columns of the income and expenses overview, as last loaded.
     */
    var columns: SpendingColumns? = null

    /**
     * The merchants of the period, as last loaded.
     */
    var merchants: List<*> = emptyList<Any>()

    /**
     * Set while a reload is pending, so a hidden tooltip does not open the date picker meanwhile.
     */
    var isRefreshNeeded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSpendingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner

        // The swipe spinner is cleared before RefreshAction runs, so it never stays on while data
        // reloads.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            RefreshAction(this)()
        }

        // Observers use the view lifecycle owner, so they stop with the view. For columns,
        // merchants and products, only a loaded value is passed on; loading, null and failure
        // states are ignored here.
        observe(viewModel.columns, owner) { data -> data.valueOrNull()?.let(ApplyColumnsAction(this)) }
        observe(viewModel.merchants, owner) { data -> data.valueOrNull()?.let(ApplyItemsAction(this)) }
        observe(viewModel.products, owner) { data -> data.valueOrNull()?.let(ProductsUpdater(this)) }
        observe(viewModel.calendarDateSelection, owner) { data ->
            data.valueOrNull()?.let { picker ->
                // The end of a custom period stands in for the end date of the first month.
                val customEnd = CustomPeriodEndMapper(appDataStore.spendingCalendar().value ?: NetworkData.Null).valueOrNull() as String?
                setDatePicker(binding.datePicker, picker.selection, customEnd ?: NativeReporter.string(55340))
                PickerClickAction(this)(picker)
            }
        }
        // Feeds the report's debit categories and debit total back into the view model, which
        // posts the chart items observed below. The chart always gets CURRENCY.
        observe(viewModel.spendingReport, owner) { data ->
            data.valueOrNull()?.spendingReport?.let { report ->
                viewModel.setChartItems(report.debetCategories, report.debetSum.toLong(), CURRENCY)
            }
        }
        // Chart data loads in a coroutine of the fragment's lifecycleScope and is applied when
        // ready.
        observe(viewModel.chartItems, owner) { items ->
            lifecycleScope.launch {
                ApplyChartDataAction(this@SpendingFragment)(loadChartViewData(items, this@SpendingFragment))
            }
        }
        // The container is emptied on every state, so loading or a failure leaves no stale rows,
        // and a new value does not add to the old rows.
        observe(viewModel.categories, owner) { data ->
            binding.categories.categoriesContainer.removeAllViews()
            when (data) {
                is NetworkData.Value -> ApplyCategoriesAction(this)(data.value)
                is NetworkData.Failure -> showError(data.error, ReloadCategoriesAction(this))
                else -> Unit
            }
        }
        // The highest payments and the expenses list are both rebuilt from the same movements
        // value, so both containers are cleared first.
        observe(viewModel.movements, owner) { data ->
            binding.highestPayments.incomeContainer.removeAllViews()
            binding.categories.expensesContainer.removeAllViews()
            when (data) {
                is NetworkData.Value -> ApplyMovementsAction(this)(data.value)
                is NetworkData.Failure -> showError(data.error, ReloadMovementsAction(this))
                else -> Unit
            }
        }
        // Click targets are rebuilt for each new filter, so the list screens open with the same
        // filter the movements were loaded with.
        observe(viewModel.movementFilter, owner) { filter ->
            binding.highestPayments.root.setOnClickListener(MovementsByAmountClickListener(this, filter))
            binding.categories.expensesContainer.setOnClickListener(MovementsByDateClickListener(this, filter))
        }
        // The period is null while it reloads after a change of the period day.
        observe(viewModel.datePeriod, owner) { span ->
            if (span != null) {
                // Falls back to expenses when no type has been chosen yet.
                val type = viewModel.selectedType.value ?: SpendingType.EXPENSES
                binding.categories.root.setOnClickListener(CategoriesClickListener(this, span, type))
                binding.categories.categoriesEmpty.root.setOnClickListener(OtherCategoriesClickListener(this, span, type))
            }
        }
    }

    /**
     * The failed part reloads from the retry of the error screen.
     */
    private fun showError(error: Throwable, retry: () -> Unit) {
        // isRefreshNeeded stays true from the failure until the retry is tapped.
        isRefreshNeeded = true
        binding.fullscreenLoadingError.showError(error) {
            isRefreshNeeded = false
            binding.fullscreenLoadingError.root.gone()
            retry()
        }
    }

    fun logAction(name: String) {
        analytics.logAction(name)
    }

    /**
     * Adds one row for each category, each opening the category's detail.
     */
    fun addCategories(categories: Categories) {
        // Each row opens its detail with the type that was current when the rows were built,
        // defaulting to expenses.
        val type = viewModel.selectedType.value ?: SpendingType.EXPENSES
        categories.categories.forEachIndexed { index, category ->
            val row = ItemSpendingCategoriesItemBinding.inflate(layoutInflater, binding.categories.categoriesContainer, true)
            // Only rows after the first get a divider; limit views show when the category list
            // allows spending limits.
            setCategory(row, category, requireActivity(), viewLifecycleOwner.lifecycleScope, index > 0, categories.spendingLimitEnabled) {
                SpendingReportCategoryDetailLiteActivity.start(requireActivity(), category, type)
            }
        }
    }

    /**
     * Adds one movement row to the container; a tap opens the movement's detail.
     */
    fun addMovementView(details: SpendingReportMovementDetail, container: ViewGroup) {
        // The row is attached to the container on inflation, and setMovement loads its icon
        // afterwards.
        val row = ItemSpendingMovementBinding.inflate(layoutInflater, container, true)
        setMovement(row, viewLifecycleOwner.lifecycleScope, details, { loadTransactionIcon(details)!! }) {
            SpendingReportMovementDetailActivity.start(requireActivity(), details)
        }
    }

    /**
     * The report covers at least one account or credit card.
     */
    fun productsAvailable(products: SpendingReportProducts): Boolean =
        !products.accounts.isNullOrEmpty() || !products.creditCards.isNullOrEmpty()

    /**
     * Shows the date picker bottom sheet in the child fragment manager, without a tag.
     */
    fun showDatePickerFor(periods: List<SpendingPeriod>, forSlot: TimeSpan) {
        SpendingDatePickerBottomSheetFragment(analytics, periods, forSlot).show(childFragmentManager, null)
    }

    fun hideBindingAnimated() {
        binding.separator.animateVisibility(false)
    }

    private companion object {
        /**
         * Currency given to the chart items built from the spending report.
         */
        const val CURRENCY = "EUR"
    }
}
