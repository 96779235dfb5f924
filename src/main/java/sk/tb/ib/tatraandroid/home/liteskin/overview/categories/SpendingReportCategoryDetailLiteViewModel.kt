/*
 * Backs the screen for one spending-report category: it loads the category detail, then the
 * category's movements for the selected time span, and turns them into budget, sorting and
 * date-picker state for the UI. The category id and time span feed several LiveData chains, and
 * the movements chain starts only once both the category detail and the time span hold values.
 * Deleting the category, changing its limit and reloading all go through the shared report
 * service. Events from the shared EventBus trigger a reload, and the subscription lasts from
 * construction until onCleared.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import android.graphics.drawable.Drawable
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.timeSpanStore
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.spendingCalendar
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isNull
import sk.tb.ib.tatraandroid.common.launchLoad
import sk.tb.ib.tatraandroid.common.mapValue
import sk.tb.ib.tatraandroid.common.ifValue
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.wrapValue
import sk.tb.ib.tatraandroid.common.zip2
import sk.tb.ib.tatraandroid.common.zip3
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.ib.tatraandroid.datastore.TimeSpanStoreItem
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.move.OrderByTab
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.DatePicker
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.IncomeExpensesColumn
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.SpendingColumnsViewModel
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.SpendingType
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.loadIconDrawable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.livedata.combine2
import sk.tb.ib.tatraandroid.livedata.combine3
import sk.tb.ib.tatraandroid.livedata.zipPair
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.dashboard.DashboardCard.ProgressHolder
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryDetailRequest
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryDetialResponse
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingModifyCategoryResponse
import sk.tb.mobapp.spendingreport2.types.SpendingReportDeleteCategoryRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter
import sk.tb.mobapp.spendingreport2.types.SpendingReportModifyCategoryRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReportPeriodsRequest
import strings.E

class SpendingReportCategoryDetailLiteViewModel(
    api: Api,
    private val dataStore: AppDataStore,
    private val eventBus: EventBus,
    private var categoryId: Long,
    type: SpendingType,
) : SpendingColumnsViewModel(dataStore, type, api) {
    /**
     * All network calls on this screen, including delete, modify, detail and movements, go through
     * this single service instance.
     */
    private val reportService: SpendingReport2Service = api.getSpendingReport2Service()
    /**
     * Icon drawables keyed by amount and period, so repeated chart icons are built once per pair
     * for the life of this view model.
     */
    private val reportCache: HashMap<String, Drawable> = hashMapOf()

    /**
     * Only these change types cause a reload. Any other SpendingReportChangedEvent is ignored.
     */
    private val refreshEvents = listOf(
        SpendingReportChangedEvent.Type.CATEGORY_UPDATED,
        SpendingReportChangedEvent.Type.RELOAD_MOVEMENT,
        SpendingReportChangedEvent.Type.RELOAD_CATEGORY_MOVEMENTS,
        SpendingReportChangedEvent.Type.MOVEMENT_SPLIT,
        SpendingReportChangedEvent.Type.MOVEMENT_ASSIGNED_TO_CATEGORY,
    )

    private val loadingState = MutableLiveData<NetworkData<Unit>>()

    private val categoryDetail = MutableLiveData<NetworkData<SpendingCategoryDetialResponse>>()

    private val deleteStatus = MutableLiveData<NetworkData<Unit>>()

    init {
        // Registration must come before the first load so that events raised while it runs are not
        // lost. It is paired with unregister in onCleared.
        eventBus.register(this)
        loadCategory()
    }

    override fun onCleared() {
        super.onCleared()

        eventBus.unregister(this)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpendingReportChangedEvent) {
        // Delivered on the main thread, so reload can set LiveData values directly.
        if (refreshEvents.contains(event.type)) {
            reload()
        }
    }

    class DateHash(
        private val fromHash: Int,
        private val toHash: Int,
    ) {
        /**
         * Sums the two hashes, for example 10 and 20 give 30. This sum, not hashCode, is what
         * dateHash returns as the movement cache key.
         */
        val hashSum: Int
            get() = fromHash + toHash

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DateHash) return false

            if (fromHash != other.fromHash) return false
            if (toHash != other.toHash) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fromHash.hashCode()
            result = 31 * result + toHash.hashCode()
            return result
        }

        override fun toString(): String {
            return E.a(58583) + fromHash + E.a(58584) + toHash + E.a(58585)
        }
    }

    private fun dateHash(filter: SpendingReportMovementsFilter) =
        DateHash(filter.dateFrom.hashCode(), filter.dateTo.hashCode()).hashSum

    /**
     * Sends a delete request for the current categoryId. The request runs inside launchLoad, which
     * is handed deleteStatus as the LiveData to fill.
     */
    fun deleteCategory() {
        launchLoad(deleteStatus) {
            val request = SpendingReportDeleteCategoryRequest()
            request.categoryId = categoryId

            reportService.deleteCategory(request)
        }
    }

    fun getCategoryDetail() =
        categoryDetail

    fun getDeleteStatus() =
        deleteStatus

    /**
     * The key joins totalAmount and periodId with a fixed separator. On a miss the drawable is
     * loaded, stored under that same key and returned.
     */
    suspend fun getCachedReport(periodId: String, totalAmount: Long, context: Context) =
        reportCache["$totalAmount${E.a(7938)}$periodId"] ?: context.loadIconDrawable(periodId, totalAmount).also {
            reportCache["$totalAmount${E.a(7938)}$periodId"] = it
        }

    private val timeSpanItem: TimeSpanStoreItem = dataStore.timeSpanStore
    /**
     * True only for an editable credit category with a non-debit response in a month span. If zip2
     * gives null, meaning either side is not a value, the result is false.
     */
    private val budgetVisible = combine2(categoryDetail, timeSpanItem).map {
        it.first.zip2(it.second) { response, timeSpan ->
            response.category.isCreditCategory && response.category.editable &&
                !response.isDebet && timeSpan.isMonth
        } ?: false
    }

    fun getBudgetVisible() =
        budgetVisible

    sealed class BudgetDescription {
        object GONE : BudgetDescription()

        class Visible(
            private val textRes: Int,
            val amount: BigDecimal,
            private val limit: BigDecimal? = null,
            val progress: ProgressHolder?,
        ) : BudgetDescription() {
            /**
             * With a limit, the formatted limit is passed as a format argument to the string
             * resource. Without one, the plain resource text is used.
             */
            fun text(context: Context) = if (limit != null) {
                context.string(textRes, FormattingUtils.formatAmount(limit))
            } else {
                context.string(textRes)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Visible) return false

                if (textRes != other.textRes) return false
                if (amount != other.amount) return false
                if (limit != other.limit) return false
                if (progress != other.progress) return false

                return true
            }

            override fun hashCode(): Int {
                var result = textRes.hashCode()
                result = 31 * result + amount.hashCode()
                result = 31 * result + (limit?.hashCode() ?: 0)
                result = 31 * result + (progress?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return E.a(5575) + textRes + E.a(5576) + amount + E.a(5577) + limit + E.a(5578) + progress + E.a(5579)
            }
        }

        companion object {
            /**
             * Picks the card form. A CREDIT category is GONE. For income or a non-month span, the
             * text is income or expenses with no progress. Only a debit category in a month span
             * gets a limit and a progress bar. For example, movements of -30 and -20 fold to -50,
             * abs gives 50, and with a limit of 100 the card shows 50 against 100.
             */
            fun create2(
                it: SpendingCategoryDetialResponse,
                ts: TimeSpan,
                refreshData: List<SpendingReportMovementDetail>
            ) =
                when {
                    it.category.spendingCategoryType == SpendingCategoryType.CREDIT -> GONE
                    !it.isDebet || ts !is TimeSpan.Month -> {
                        val amount = refreshData.fold(BigDecimal.ZERO) { acc, md ->
                            acc.add(
                                md.amount
                            )
                        }.abs()
                        val textRes = if (it.isDebet) {
                            R.string.lite_dashboard_incomeExpensesExpeses
                        } else {
                            R.string.lite_dashboard_incomeExpensesIncome
                        }
                        Visible(textRes, amount, progress = null)
                    }
                    else -> {
                        val amount = refreshData.fold(BigDecimal.ZERO) { acc, md ->
                            acc.add(
                                md.amount
                            )
                        }.abs()
                        val limit = it.category.spendingLimit
                        Visible(
                            R.string.lite_dashboard_incomeExpensesExpeses,
                            amount,
                            it.category.spendingLimit,
                            ProgressHolder.create(amount, limit)
                        )
                    }
                }
        }
    }

    private val limitUpdate2 = MutableLiveData<NetworkData<SpendingModifyCategoryResponse>>()
    fun getLimitUpdate() = limitUpdate2
    fun changeLimit(categoryId: Long, limit: BigDecimal?) {
        // Does nothing unless the category detail currently holds a value, because the request
        // must repeat the category's existing name.
        categoryDetail.value?.ifValue {
            val cd = it.value.category

            launchLoad(limitUpdate2) {
                val request = SpendingReportModifyCategoryRequest()
                // Uses the parameter, which shadows the categoryId property. A null limit is sent
                // as given.
                request.categoryId = categoryId
                request.categoryName = cd.name
                request.spendingLimit = limit
                reportService.modifyCategory(request)
            }
        }
    }


    /**
     * Starts with Unit so the transactions chain can emit without any call to refreshTransactions.
     */
    private val refreshTrigger = MutableLiveData(Unit)

    private val movements = MutableLiveData<NetworkData<List<SpendingReportMovementDetail>>>()

    // Movements already fetched, keyed by the hash of the filter's date range
    private val movementCache: MutableMap<Int, List<SpendingReportMovementDetail>> = LinkedHashMap()

    // Mirrors the combined state of period and category; once both are loaded it starts loading the movements
    private val transactions = combine3(
        dataStore.timeSpanStore,
        categoryDetail,
        refreshTrigger
    ).map { (timeSpan, detail, _) ->
        when {
            // Order matters here. A category failure takes precedence over a time-span failure,
            // and either failure takes precedence over loading. If only one side is a value, the
            // else branch gives Null.
            detail is NetworkData.Failure -> NetworkData.Failure<Unit>(detail.throwable)
            timeSpan is NetworkData.Failure -> NetworkData.Failure<Unit>(timeSpan.throwable)
            detail.isLoading || timeSpan.isLoading -> NetworkData.Loading
            detail.isNull && timeSpan.isNull -> NetworkData.Null
            detail is NetworkData.Value && timeSpan is NetworkData.Value -> {
                // The load starts as a side effect inside map, so it only runs while something
                // observes transactions. Each emission with both values starts a new load into
                // movements.
                launchLoad(movements) {
                    val request = SpendingReportMovementsFilter().apply {
                        dateFrom = timeSpan.value.dateFrom
                        dateTo = timeSpan.value.dateTo
                        // The qualified this is needed because, inside apply, the bare name
                        // categoryId would refer to the filter's own field.
                        categories = listOf(this@SpendingReportCategoryDetailLiteViewModel.categoryId)
                        movementTypeFilter = detail.value.movementTypeFilter
                    }

                    // A list cached for the same date range is returned without a network call.
                    // Only reload() and changeCategory() empty the cache, so a refreshTrigger
                    // emission alone reuses the cached list.
                    movementCache[dateHash(request)] ?:
                    reportService.getMovements(request)
                        .movementDetails.also {
                            movementCache[dateHash(request)] = it
                        }
                }
                // Reports only that loading was started. The movement list itself is delivered
                // through movements.
                NetworkData.Value(Unit)
            }
            else -> NetworkData.Null
        }
    }

    fun getTransactions() =
        transactions

    /**
     * The combined values are non-null asserted. When zip3 gets anything other than three values,
     * the card falls back to GONE.
     */
    private val limitDescription = combine3(
        categoryDetail,
        dataStore.timeSpanStore,
        movements
    ).map { (details, ts, tr) ->
        details!!.zip3(ts!!, tr!!) { response, span, list ->
            BudgetDescription.create2(response, span, list)
        } ?: BudgetDescription.GONE
    }

    fun getLimitDescription() =
        limitDescription

    private val titleText = MutableLiveData(E.a(7937))

    fun getTitleText() =
        titleText

    private val orderTab = MutableLiveData(OrderByTab.DATE)

    /**
     * The text the category's movements are filtered by; empty shows them all.
     */
    val searchQuery = MutableLiveData("")

    fun getOrderTab() =
        orderTab

    private val actionState = MutableLiveData<NetworkData<Unit>>()

    /**
     * Both orders are descending. By amount the sign is ignored, so -80, 50 and -10 sort as -80,
     * 50, -10.
     */
    fun sortMovements(list: List<SpendingReportMovementDetail>, tab: OrderByTab) =
        when (tab) {
            OrderByTab.DATE -> list.sortedByDescending { it.postingDate }
            OrderByTab.AMOUNT -> list.sortedByDescending { it.amount.abs() }
        }

    private val sortedTransactions = combine2(movements, orderTab).map { (tr, tab) ->
        tr!!.mapValue { sortMovements(it, tab).wrapValue() } ?: tr
    }

    fun getSortedTransactions() =
        sortedTransactions

    /**
     * Pairs the spending calendar with the parent's datePeriod and passes the calendar's loading,
     * failure and null states through unchanged.
     */
    private val dateSelection = zipPair(
        dataStore.spendingCalendar(),
        datePeriod
    ).map {
        when (val cd = it.first!!) {
            is NetworkData.Value -> {
                val pickerData = cd.value.periods
                NetworkData.Value(
                    DatePicker(
                    pickerData,
                    it.second,
                ))
            }
            is NetworkData.Failure -> NetworkData.Failure(cd.throwable)
            NetworkData.Loading -> NetworkData.Loading
            NetworkData.Null -> NetworkData.Null
        }
    }

    fun getDateSelection() =
        dateSelection

    /**
     * Overrides the parent's hook so every periods request carries the current categoryId.
     */
    override fun SpendingReportPeriodsRequest.prepareRequest() =
        apply {
            categoryId = this@SpendingReportCategoryDetailLiteViewModel.categoryId
        }

    fun getReportService() =
        reportService

    fun loadCategory() {
        // The parent's periods are cleared before the detail reload, so period data for another
        // category is not shown alongside the new detail.
        clearPeriods()
        launchLoad(categoryDetail) {
            val request = SpendingCategoryDetailRequest()
            request.categoryId = categoryId

            reportService.getCategoryDetail(request)
        }
    }


    @Suppress("MemberVisibilityCanBePrivate")
    fun changeCategory(newCategoryId: Long) {
        // The id is set before the cache is cleared and the category reloaded, so both the detail
        // request and later movement requests use the new category.
        categoryId = newCategoryId
        movementCache.clear()
        loadCategory()
    }

    fun selectColumn(column: IncomeExpensesColumn) {
        // Writing the column's month into the shared time span store re-triggers transactions,
        // budgetVisible and limitDescription.
        dataStore.timeSpanStore.value = column.month.wrapValue()
    }

    fun reload() {
        // Clearing the cache first makes the next movement load go to the network instead of
        // reusing a cached list.
        movementCache.clear()
        loadCategory()
    }

    fun refreshTransactions() {
        // Re-emits the combined state without clearing the cache, so a date range that is already
        // cached is served from movementCache.
        refreshTrigger.value = Unit
    }
}
