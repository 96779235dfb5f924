package sk.tb.ib.tatraandroid.home.liteskin.overview.categories.list

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.TransitionAnimation
import sk.tb.ib.tatraandroid.common.bindErrorBinding
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.recyclerItem
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.databinding.ActivitySpendingReportCategoryListBinding
import sk.tb.ib.tatraandroid.databinding.ItemSpendingCategoriesItemBinding
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.SpendingReportCategoryDetailLiteActivity
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.SpendingType
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.setCategory
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.filterSmallCategories
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.getAbsoluteSum
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.observe
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import sk.tb.mobapp.spendingreport2.types.SpendingReportRequest
import strings.E

/**
 * Lists the spending categories of the selected spending report request.
 *
 * Data loading is handled by [SpendingReportCategoryListViewModel].
 */
class SpendingReportCategoryListActivity : BaseActivity() {

    override val isSecure = true
    lateinit var activityBinding: ActivitySpendingReportCategoryListBinding

    /**
     * The factory reads request and categoryType from the intent, so both extras must be set
     * before the view model is first accessed.
     */
    private val viewModel by ViewModelDelegate(SpendingReportCategoryListViewModel::class) { s: Singletons ->
        SpendingReportCategoryListViewModel(
            eventBus = s.eventBus(),
            spendingReportService = s.api().getSpendingReport2Service(),
            request = request,
            categoryType = categoryType
        )
    }

    /**
     * Read from the intent on every access; a missing extra makes the cast fail.
     */
    private val categoryType: SpendingCategoryType
        get() = intent.getSerializableExtra(E.a(63549)) as SpendingCategoryType

    /**
     * Without the extra this defaults to the expenses title and unfiltered list.
     */
    private val isIncomeView: Boolean
        get() = intent.getBooleanExtra(E.a(63551), false)

    private val request: SpendingReportRequest
        get() = intent.getSerializableExtra(E.a(63552)) as SpendingReportRequest

    override fun getBinding(): ViewBinding {
        // activityBinding is lateinit and only usable after this has run.
        activityBinding = ActivitySpendingReportCategoryListBinding.inflate(layoutInflater)
        return activityBinding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar()
        activityBinding.emptyState.message.text = string(R.string.spending_report_no_categories_message)

        // Runs on every emission; the error binding covers failures and retries via reload, while
        // only a loaded value rebuilds the list.
        viewModel.categories.observe(this) { categories ->
            activityBinding.loadingError.bindErrorBinding(categories) {
                viewModel.reload()
            }
            categories.valueOrNull?.let { setupCategoryList(it) }
        }
    }

    override fun afterResume() = Unit

    private fun setupCategoryList(categories: List<SpendingReportCategory>) {
        // Small categories are dropped only in the income view. Sorting is by absolute sum, so
        // sums -50, 20, -5 come out as -50, 20, -5.
        val displayCategories = if (isIncomeView) {
            categories.filterSmallCategories()
        } else {
            categories
        }.sortedByDescending { it.getAbsoluteSum() }

        // Checked after filtering, so the empty state can show even when categories were loaded.
        activityBinding.emptyState.root.visibleIf(displayCategories.isEmpty())
        activityBinding.recyclerList.visibleIf(displayCategories.isNotEmpty())
        activityBinding.recyclerList.setItems(
            displayCategories.mapIndexed { index, category ->
                recyclerItem(ItemSpendingCategoriesItemBinding::inflate) {
                    // Only the first row is not stacked; the period line shows only when the
                    // request has a period id.
                    setCategory(
                        category = category,
                        fragmentManager = this@SpendingReportCategoryListActivity,
                        coroutineScope = lifecycleScope,
                        isStacked = index != 0,
                        isPeriodline = request.periodId != null,
                        onClick = {
                            SpendingReportCategoryDetailLiteActivity.start(
                                activity = this@SpendingReportCategoryListActivity,
                                category = category,
                                spendingType = if (categoryType == SpendingCategoryType.CREDIT) {
                                    SpendingType.INCOME
                                } else {
                                    SpendingType.EXPENSES
                                }
                            )
                        }
                    )
                }
            }
        )
    }

    private fun setupToolbar() {
        val toolbar = setupToolbar(
            titleRes = if (isIncomeView) R.string.spending_income_label else R.string.spending_expenses
        ) {
            finish()
        }
        // Cleared first so repeated setup does not duplicate the menu items.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.actions_with_add)
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.add) {
                SpendingReportCategoryManagementActivity.start(
                    source = this,
                    requestCode = 161,
                    type = categoryType,
                    secure = false
                )
            }
            // Every click is reported as consumed, including items other than add.
            true
        }
    }

    companion object {

        fun start(
                activity: BaseActivity,
                request: SpendingReportRequest,
                categoryType: SpendingCategoryType,
                isIncomeView: Boolean
        ) {
            val animation: TransitionAnimation = defaultAnimation
            activity.startActivity(
                Intent(activity, SpendingReportCategoryListActivity::class.java).apply {
                    putExtra(E.a(13191), request)
                    putExtra(E.a(13192), categoryType)
                    putExtra(E.a(13193), isIncomeView)
                    putAnimationExtra(animation)
                }
            )
        }
    }
}
