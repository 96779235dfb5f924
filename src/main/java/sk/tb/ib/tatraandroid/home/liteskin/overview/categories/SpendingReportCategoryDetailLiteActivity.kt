/*
 * Shows one spending-report category in detail: its header and amount, monthly spending columns,
 * budget limit progress and the list of its movements, with search and ordering. afterCreate reads
 * the category from the intent and then wires the views to LiveData from
 * SpendingReportCategoryDetailLiteViewModel, so each part of the screen redraws on its own as
 * loading, failure and value states arrive. User actions (picking a column or tab, typing a query,
 * setting a limit, deleting) go to the view model, and their results return through those same
 * observers. Changes that other screens need to see are posted on the event bus.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.timeSpanStore
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.avast.android.dialogs.core.ISimpleDialogListener
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.iface.ISpendingReportCategoryLimitDialogListener
import sk.tb.ib.tatraandroid.cards.pin.Extra
import sk.tb.ib.tatraandroid.common.ListItemVB
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dp
import sk.tb.ib.tatraandroid.common.errorRetryDialog
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.listItem
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showBottomSheet
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.showErrorState
import sk.tb.ib.tatraandroid.common.error.bindState
import sk.tb.ib.tatraandroid.common.error.clearBackground
import sk.tb.ib.tatraandroid.databinding.ItemSpendingMovementBinding
import sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding
import sk.tb.ib.tatraandroid.databinding.SpendingReportCategoryLiteActivityBinding
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.mobapp.spendingreport2.types.SpendingPeriod
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.ib.tatraandroid.fragment.dialog.SpendingReportCategoryLimitDialogFragment
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.SpendingReportCategoryDetailLiteViewModel.BudgetDescription
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.list.CategoryDetailOptionsBottomSheetFragment
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.move.OrderByTab
import sk.tb.ib.tatraandroid.home.liteskin.overview.movements.matchesSearch
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.SpendingColumns
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.SpendingDatePickerBottomSheetFragment
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.SpendingType
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.setMovement
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.bindCategoryIcon
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.setProgressColor
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.tintColor
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget.SpendingColumnsView
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget.Style
import sk.tb.ib.tatraandroid.livedata.observeChanges
import sk.tb.ib.tatraandroid.livedata.zipLiveData
import sk.tb.ib.tatraandroid.common.mapValue
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.creditCategoriesItem
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.debetCategoriesItem
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.ColorUtils
import sk.tb.ib.tatraandroid.utils.SimpleOnTabSelectedListener
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.fadeIn
import sk.tb.mobapp.common.extensions.fadeOut
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesResponse
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryDetialResponse
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail
import sk.tb.ib.tatraandroid.common.defaultAnimation

class SpendingReportCategoryDetailLiteActivity :
    BaseActivity(),
    ISimpleDialogListener,
    ISpendingReportCategoryLimitDialogListener {

    /**
     * Assigned only inside getBinding, so it must not be read before the base activity has called
     * that method.
     */
    lateinit var viewBinding: SpendingReportCategoryLiteActivityBinding

    override fun getBinding(): ViewBinding {
            viewBinding = SpendingReportCategoryLiteActivityBinding.inflate(layoutInflater)
            return viewBinding
        }

    override val isSecure: Boolean = true

    /**
     * The factory reads category, which afterCreate assigns from the intent extra. The first use
     * of viewModel in afterCreate comes after that assignment. A missing spending-type extra falls
     * back to EXPENSES.
     */
    internal val viewModel by ViewModelDelegate(SpendingReportCategoryDetailLiteViewModel::class) { singletons ->
        SpendingReportCategoryDetailLiteViewModel(
            singletons.api,
            singletons.appDataStore(),
            singletons.eventBus,
            category.categoryId.toLong(),
            intent.getStringExtra(strings.E.a(42103))?.let { SpendingType.valueOf(it) }
                ?: SpendingType.EXPENSES
        )
    }

    /**
     * Both are filled from the intent in afterCreate. category can later be replaced by the
     * matching entry from the store's category list.
     */
    private lateinit var extra: SpendingReportCategoryDetailLiteExtra
    private lateinit var category: SpendingReportCategory

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A null state bundle means a fresh start, so the screen is tracked once and not again
        // when the activity is recreated.
        if (savedInstanceState == null) {
            analytics.trackScreen(strings.E.a(44215))
        }

        // Precondition: the intent must carry a SpendingReportCategoryDetailLiteExtra under
        // Extra.KEY. If it does not, the !! throws and the screen cannot open.
        extra = (intent.extras!!.getSerializable(Extra.KEY) as? SpendingReportCategoryDetailLiteExtra)!!
        category = extra.category

        viewBinding.partialErrorBinding.clearBackground()

        // Re-evaluated whenever the selected time span or the category list changes. The list is
        // the credit one for CREDIT categories and the debit one for all others.
        zipLiveData(
            store.timeSpanStore,
            if (category.spendingCategoryType == SpendingCategoryType.CREDIT) store.creditCategoriesItem() else store.debetCategoriesItem()
        ).observe(this) { (span, categories) ->
            span!!.onValue { timeSpan -> applyCategoryDetailFor(timeSpan, categories) }
        }

        // This plain toolbar is replaced by setupCategoryToolbar once the detail arrives, and only
        // for editable or deletable categories.
        setupToolbar(strings.E.a(44218)) { finish() }

        viewModel.getDateSelection().observe(this) {
            it.mapValue { (dates, timeSpan) ->
                showDatePicker(dates, timeSpan)
            }
        }

        viewBinding.bottomLayout.setOnClickListener {
            // Opens the move-transactions action only when the sorted list currently holds a
            // value. Otherwise the click does nothing.
            viewModel.getSortedTransactions().value?.onValue { data -> OpenMoveTransactionsAction(this@SpendingReportCategoryDetailLiteActivity)(data) }
        }

        viewBinding.searchView.setListener { query -> viewModel.searchQuery.postValue(query) }

        viewBinding.tabLayout.addOnTabSelectedListener(
            SimpleOnTabSelectedListener {
                // The tab position is mapped to an ordering and posted to the view model, which
                // drives getSortedTransactions.
                with(OrderByTab.fromCode(it.position)) {
                    analytics.trackEvent(if (this == OrderByTab.DATE) strings.E.a(70100) else strings.E.a(70101))
                    viewModel.getOrderTab().postValue(this)
                }
            }
        )

        viewBinding.columnsView.setOnClickListener { column ->
            when (column) {
                is SpendingColumnsView.SpendingColumn.Clickable -> {
                    // Only Clickable columns react. The analytics parameter is the column's period
                    // id, and the column is then handed to the view model as the new selection.
                    analytics.trackEvent(
                        strings.E.a(70078),
                        TBAnalyticsService.paramsOf(strings.E.a(70077), column.column.month.periodId.toString())
                    )

                    viewModel.selectColumn(column.column)
                }

                else -> {
                }
            }
        }

        viewBinding.columnsView.showMoreClickListener = {
            analytics.trackEvent(strings.E.a(69993))
            viewModel.loadMoreColumns()
        }

        // "Show more" is offered only in the FULL style and only while the budget part is hidden.
        viewModel.getBudgetVisible().observeChanges(this) { visible ->
            viewBinding.columnsView.canShowMore = !visible && viewBinding.columnsView.style == Style.FULL
        }

        // Exactly one of progress, error or content is visible at a time. The date picker and
        // content show only once a value has loaded.
        viewModel.getCategoryDetail().observeChanges(this) {
            viewBinding.fullscreenErrorBinding.progressLayout.visibleIf(it.isLoading)
            viewBinding.fullscreenErrorBinding.errorLayout.visibleIf(it.isFailure)
            viewBinding.datePickerBinding.root.visibleIf(it.isValue)
            viewBinding.contentLayout.visibleIf(it.isValue)

            if (it is NetworkData.Failure) {
                viewBinding.fullscreenErrorBinding.showErrorState(it.error) {
                    finish()
                }
            } else if (it is NetworkData.Value) {
                bindCategoryDetail(it.value)
                setupCategoryToolbar(it.value.category)
            }
        }

        viewBinding.statusText.setOnClickListener {
            showCategoryLimitDialog(category)
        }
        viewModel.getBudgetVisible().observeChanges(this) { visible ->
            viewBinding.statusText.visibleIf(visible)
        }

        // A successful delete tells other screens through CATEGORY_DELETED and then closes this
        // one. Failure shows an error, and Loading shows progress.
        viewModel.getDeleteStatus().observeChanges(this) {
            when (it) {
                is NetworkData.Value -> {
                    singletons.eventBus.post(SpendingReportChangedEvent(SpendingReportChangedEvent.Type.CATEGORY_DELETED))
                    finish()
                }
                is NetworkData.Failure -> {
                    showErrorFragment(it.error)
                }
                NetworkData.Loading -> {
                    showProgress()
                }
                else -> {
                    // no-op
                }
            }
        }

        // GONE fades out footer, amount and progress together. A Visible description without
        // progress still shows the footer text and amount, but fades the progress bar out.
        viewModel.getLimitDescription().observeChanges(this) {
            val shouldGone = it == BudgetDescription.GONE
            if (shouldGone) {
                viewBinding.footerText.fadeOut()
                viewBinding.amountText.fadeOut()
                viewBinding.progressView.fadeOut()
            } else {
                if (it is BudgetDescription.Visible) {
                    val progress = it.progress
                    if (progress != null) {
                        viewBinding.progressView.visible()
                        viewBinding.progressView.fadeIn()

                        viewBinding.progressView.setProgressColor(progress.progress)
                        viewBinding.progressView.setProgress(progress.progress)
                    } else {
                        viewBinding.progressView.fadeOut()
                    }
                    viewBinding.footerText.visible()
                    viewBinding.footerText.fadeIn()

                    viewBinding.footerText.setFormattedText(it.text(this))

                    viewBinding.amountText.visible()
                    viewBinding.amountText.fadeIn()
                    viewBinding.amountText.setAmountCurrency(it.amount, strings.E.a(57516))
                }
            }
        }

        // While loading, the columns stay visible at half opacity. On failure they are hidden. The
        // error message and retry button of the partial state are always hidden here.
        viewModel.columns.observeChanges(this) {
            viewBinding.partialErrorBinding.bindState(
                it,
                onRetry = { retryFor(it) }
            )
            viewBinding.partialErrorBinding.errorMessage.gone()
            viewBinding.partialErrorBinding.retryButton.gone()

            viewBinding.columnsView.alpha = if (it.isLoading) 0.5f else 1f
            viewBinding.columnsView.goneIf(it.isFailure)

            it.mapValue { value -> bindSpendingColumns(value) }
        }

        // A failed movement load offers a retry dialog. Retrying reloads through retryFor.
        viewModel.getTransactions().observe(this) {
            if (it is NetworkData.Failure) {
                errorRetryDialog(it.error) {
                    retryFor(it)
                }
            }
        }

        // Redraws on either a new sorted list or a new query. The query is asserted non-null once
        // the list has a value.
        val combinedTransactions = zipLiveData(viewModel.getSortedTransactions(), viewModel.searchQuery)
        combinedTransactions.observeChanges(this) { (movements, searchQuery) ->
            viewBinding.bottomLayout.isEnabled = movements is NetworkData.Value && movements.value.isNotEmpty()
            viewBinding.recyclerListView.setItems(
                if (movements is NetworkData.Value) {
                    // Filtering happens here, not in the view model, so an empty filter result
                    // falls through to the single empty-state item.
                    buildTransactionItems(movements.value.filter { matchesSearch(it, searchQuery!!) })
                } else {
                    buildLoadingItems(movements)
                }
            )
        }

        viewModel.getSortedTransactions().observeChanges(this) {}

        // Progress follows every state of the limit update.
        viewModel.getLimitUpdate().observeChanges(this) {
            showProgressFor(it)
            if (it is NetworkData.Failure) {
                showErrorFragment(it.error)
            } else if (it is NetworkData.Value) {
                // Resetting to Null before reloading keeps this Value from being handled a second
                // time. changeCategory then reloads the category, and the event tells other
                // screens about the change.
                viewModel.getLimitUpdate().postValue(NetworkData.Null)
                viewModel.changeCategory(it.value.category.categoryId.toLong())
                singletons.eventBus.post(SpendingCategoryChanged())
            }
        }
    }

    override fun afterResume() {}

    /**
     * The category as the store's list holds it now (its limit feeds the limit dialog) replaces the
     * one the screen was opened with, and its detail loads again for the time span shown.
     */
    private fun applyCategoryDetailFor(timeSpan: NetworkData.Value<*>, categories: NetworkData<*>) {
        ((categories as? NetworkData.Value<*>)?.value as? SpendingCategoriesResponse)?.categories
            ?.firstOrNull { it.categoryId == category.categoryId }?.let { category = it }
        // Skipped while a load is already running, so the span and list emitting close together
        // start only one request.
        if (!viewModel.getCategoryDetail().value.isLoading) viewModel.loadCategory()
    }

    /**
     * A part that failed to load (the columns, the movements) loads again with the category.
     */
    private fun retryFor(data: NetworkData<*>) {
        // Loading and value states are ignored. Only a Failure triggers a full reload.
        if (data is NetworkData.Failure) viewModel.reload()
    }

    private fun bindCategoryDetail(detail: SpendingCategoryDetialResponse) {
        // The footer only makes sense when a spending limit exists. The amount is hidden when the
        // category has no sum.
        viewBinding.footerText.visibleIf(detail.category.spendingLimit != null)

        viewBinding.amountText.visibleIf(detail.category.sum != null)
        viewBinding.amountText.setAmountCurrency(detail.category.sum, strings.E.a(44203))
        viewBinding.headerText.text = detail.category.name
        viewBinding.imageView.bindCategoryIcon(lifecycleScope, this, detail.category)
        viewBinding.amountText.setAmountCurrency(detail.category.sum, strings.E.a(44203))

        // The category's stored colour becomes the bar colour, with its tint as the second colour
        // of BarColor.
        val color = ColorUtils.toColorInt(detail.category.color.toLong())
        viewBinding.columnsView.barColor =
            SpendingColumnsView.BarColor(
                color,
                color.tintColor(),
                color
            )
    }

    /**
     * Categories that can be neither edited nor deleted keep the plain toolbar and get no menu.
     */
    private fun setupCategoryToolbar(category: SpendingReportCategory) {
        if (category.editable || category.deletable) {
            val toolbar = setupToolbar(strings.E.a(44209)) {
                finish()
            }

            // The menu is cleared before inflating because this runs on every new detail value.
            // Without the clear, the items would pile up.
            toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.menu_spending_report_category_limit)

            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_spending_report_more -> {
                        analytics.trackEvent(strings.E.a(28154))
                        showBottomSheet(
                            CategoryDetailOptionsBottomSheetFragment(CategoryActionsBinder(category, this@SpendingReportCategoryDetailLiteActivity, toolbar))
                        )
                    }
                }
                // Every menu item is reported as handled, including ids other than the "more"
                // item.
                true
            }
        }
    }

    /**
     * Reads the marked column's index in the items currently shown before replacing them. It
     * compares that with the index in the new list and recentres only when the two differ.
     * Example: marked at 3 before and at 9 after → centerOn(9). Marked at 3 both times → no
     * scroll. The first bind compares -1 with the new index, so it scrolls whenever a column is
     * marked.
     */
    internal fun bindSpendingColumns(value: SpendingColumns) {
        val columns = value.columns
        val style = value.style

        viewBinding.columnsView.style = style

        val selectedIndex = viewBinding.columnsView.items.indexOfFirst {
            it is SpendingColumnsView.SpendingColumn.Clickable &&
                it.column.income
        }
        val shouldScrollToSelection = selectedIndex != columns.indexOfFirst { it.income }

        // An empty list hides the view and leaves the old items in place.
        viewBinding.columnsView.visibleIf(columns.isNotEmpty())
        if (columns.isEmpty()) return

        viewBinding.columnsView.items = columns.map { SpendingColumnsView.SpendingColumn.Clickable(it) }

        if (shouldScrollToSelection) {
            viewBinding.columnsView.centerOn(columns.indexOfFirst { it.income })
        }
    }

    /**
     * Opens the dialog with the category's id and current limit. The chosen amount returns through
     * onSpendingLimitChanged.
     */
    private fun showCategoryLimitDialog(category: SpendingReportCategory) {
        SpendingReportCategoryLimitDialogFragment.show(
            getString(R.string.spending_set_budget),
            category.categoryId.toLong(),
            category.spendingLimit,
            supportFragmentManager
        )
    }

    /**
     * The bottom sheet gets the periods offered by the view model and the span currently selected.
     */
    internal fun showDatePicker(dateSelection: List<SpendingPeriod>, timeSpan: TimeSpan) {
        showBottomSheet(
            SpendingDatePickerBottomSheetFragment(analytics, dateSelection, timeSpan)
        )
    }

    /**
     * An empty list yields one empty-state item instead of nothing, so the list never renders
     * blank.
     */
    private fun buildTransactionItems(transactions: List<SpendingReportMovementDetail>): List<ListItemVB> {
        return if (transactions.isNotEmpty()) {
            transactions.map { detail ->
                listItem(ItemSpendingMovementBinding::inflate) {
                    setMovement(this, lifecycleScope, detail, { loadTransactionIcon(this@SpendingReportCategoryDetailLiteActivity, detail, this@SpendingReportCategoryDetailLiteActivity) }, TransactionDetailOpener(this@SpendingReportCategoryDetailLiteActivity, detail))
                }
            }
        } else {
            listOf(buildTransactionsEmptyItem())
        }
    }

    private fun buildTransactionsEmptyItem(): ListItemVB =
        listItem(PartEmptyNewBinding::inflate) {
            // The empty state is capped at 200 dp so it does not fill the screen below the
            // columns.
            emptyContainer.maxHeight = 200.dp(emptyContainer.context)
            emptyContainer.setBackgroundColor(
                this@SpendingReportCategoryDetailLiteActivity.color(R.color.whiteSmokeFour)
            )
        }

    /**
     * Any non-Value state (loading or failure) is shown as one partial item. Its retry reloads
     * only on failure.
     */
    private fun buildLoadingItems(data: NetworkData<*>): List<ListItemVB> {
        return listOf(
            listItem(PartLoadingErrorPartialBinding::inflate) {
                bindState(data, onRetry = { retryFor(data) })
            }
        )
    }

    /**
     * The view model sends the new limit (null allowed). The result comes back through
     * getLimitUpdate.
     */
    override fun onSpendingLimitChanged(categoryId: Long, amount: BigDecimal?) {
        analytics.trackEvent(strings.E.a(44214))
        viewModel.changeLimit(categoryId, amount)
    }

    override fun onPositiveButtonClicked(requestCode: Int) {
        // Request code 1338 confirms deleting the category
        if (1338 == requestCode) {
            // The deletion result arrives through the getDeleteStatus observer, which closes the
            // screen on success.
            viewModel.deleteCategory()
        }
    }

    override fun onNegativeButtonClicked(requestCode: Int) {
        // no-op
    }

    override fun onNeutralButtonClicked(requestCode: Int) {
        // no-op
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1337 is handled. A missing or non-category extra is
        // ignored.
        if (Activity.RESULT_OK == resultCode &&
            requestCode == 1337
        ) {
            // From API 33 the typed getSerializableExtra is used. Older versions use the untyped
            // call with a safe cast.
            val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getSerializableExtra(
                    strings.E.a(44222),
                    SpendingReportCategory::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                data?.getSerializableExtra(strings.E.a(44222)) as? SpendingReportCategory
            }
            if (category != null) {
                viewModel.changeCategory(category.categoryId.toLong())
            }
        }
    }

    companion object {
        /**
         * Packs the category into the extras bundle and the spending type as its enum name, then
         * applies the default animation options before starting the activity.
         */
        fun start(activity: Activity, category: SpendingReportCategory, spendingType: SpendingType) {
            val options = defaultAnimation

            val intent = Intent(activity, SpendingReportCategoryDetailLiteActivity::class.java).apply {
                putExtras(
                    SpendingReportCategoryDetailLiteExtra(category).toBundle()
                )
                putExtra(strings.E.a(51196), spendingType.name)
                putAnimationExtra(options)
            }

            activity.startActivity(intent)
        }
    }
}
