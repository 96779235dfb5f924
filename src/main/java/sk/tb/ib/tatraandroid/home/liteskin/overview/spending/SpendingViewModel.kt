package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget.Style
import sk.tb.mobapp.spendingreport2.types.SpendingReportCalendar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isNull
import sk.tb.ib.tatraandroid.common.launchAction
import sk.tb.ib.tatraandroid.common.launchTask
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.ib.tatraandroid.event.PaymentProcessedEvent
import sk.tb.ib.tatraandroid.event.Safe2SpendCustomDayChanged
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.SpendingCategoryChanged
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.SpendingReportChartItem
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.buildChartItems
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.livedata.combineWith
import sk.tb.ib.tatraandroid.livedata.zipPair
import sk.tb.ib.tatraandroid.livedata.zipTriple
import sk.tb.ib.tatraandroid.service.AppSettingsService
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import sk.tb.mobapp.spendingreport2.types.SpendingReportModifyCategoryRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter
import sk.tb.mobapp.spendingreport2.types.SpendingReportProducts
import sk.tb.mobapp.spendingreport2.types.SpendingSetProductsRequest
import strings.E

/**
 * FULL only when periods are online, otherwise LITE.
 */
fun SpendingReportCalendar.styleFor(): Style {
    val technicalStyle = if (isPeriodsOnline) Style.FULL else Style.LITE

    return technicalStyle
}

class SpendingViewModel(
    private val dataStore: AppDataStore,
    api: Api,
    private val settingsService: AppSettingsService,
    private val eventBus: EventBus
) : SpendingColumnsViewModel(dataStore, SpendingType.EXPENSES, api) {

    private val spendingReportService = api.getSpendingReport2Service()

    val chartItems = MutableLiveData<List<SpendingReportChartItem>>()
    val selectedChartItem = MutableLiveData<SpendingReportChartItem?>()

    val limitState = MutableLiveData<NetworkData<Unit>>()

    val products = MutableLiveData<NetworkData<SpendingReportProducts>>()
    val productsUpdate = MutableLiveData<NetworkData<Unit>>()

    val movementFilter = MutableLiveData<SpendingReportMovementsFilter>()

    private val timeSpanStore = dataStore.timeSpanStore

    /**
     * Seeded with Unit so the trigger already holds a value. Each later post of Unit asks for the
     * report again for the current period.
     */
    private val spendingReportRefresh = MutableLiveData(Unit)
    val spendingReport = combineWith(datePeriod, spendingReportRefresh) {
        spendingReportService.getSpendingReport(it.reportRequest)
    }

    private val merchantsRefresh = MutableLiveData(Unit)
    val merchants = combineWith(datePeriod, merchantsRefresh) {
        spendingReportService.getMerchants(it.toMerchantsRequest()).merchants
    }

    private val movementsRefresh = MutableLiveData(Unit)
    val movements = combineWith(zipPair(datePeriod, selectedType), movementsRefresh) { (timeSpan, type) ->
        val filter = timeSpan.toMovementsFilter()
        filter.movementTypeFilter = type.movementTypeFilter
        // Posted from inside the loader so observers of movementFilter get the exact filter sent,
        // including the movement type filter.
        movementFilter.postValue(filter)

        val result = spendingReportService.getMovements(filter)
        val movements = result.movementDetails
        // Five largest by amount, and the first five as returned by the service
        val incomingMovements = when (type) {
            SpendingType.INCOME -> movements.sortedByDescending { it.amount }.take(5)
            // Expenses are sorted ascending and income descending, so each takes the five lowest
            // or highest amounts respectively.
            SpendingType.EXPENSES -> movements.sortedBy { it.amount }.take(5)
            else -> emptyList()
        }
        val outgoingMovements = when (type) {
            SpendingType.INCOME -> movements.take(5)
            SpendingType.EXPENSES -> movements.take(5)
            else -> emptyList()
        }
        Movements(incomingMovements, outgoingMovements)
    }

    val loading = MutableLiveData(true)

    /**
     * Failures win in a fixed order: report store, then products, then time spans. A value is
     * emitted only once none of the three is loading. It is Null only if all three are empty;
     * otherwise any empty part becomes null inside the Triple.
     */
    val initialData = zipTriple(dataStore.spendingCalendar(), products, timeSpanStore).map {
        when {
            it.first is NetworkData.Failure -> NetworkData.Failure((it.first as NetworkData.Failure).error)
            it.second is NetworkData.Failure -> NetworkData.Failure((it.second as NetworkData.Failure).error)
            it.third is NetworkData.Failure -> NetworkData.Failure((it.third as NetworkData.Failure).error)

            !it.first.isLoading && !it.second.isLoading && !it.third.isLoading -> {
                val areAllHavingNoValue = it.first.isNull() &&
                        it.second.isNull() &&
                        it.third.isNull()
                if (areAllHavingNoValue) {
                    NetworkData.Null
                } else NetworkData.Value(Triple(it.first.valueOrNull(), it.second.valueOrNull(), it.third.valueOrNull()))
            }

            else -> NetworkData.Loading
        }
    }

    /**
     * The spending limit is offered only for month spans.
     */
    val showSpendingLimit = datePeriod.map {
        when (it) {
            is TimeSpan.Month -> true

            else -> false
        }
    }

    val categories = zipTriple(spendingReport, selectedType, showSpendingLimit).map {
        // Only INCOME and EXPENSES have category lists; any other selected type throws here.
        when (val report = it.first) {
            is NetworkData.Value -> NetworkData.Value(
                Categories(
                    type = it.second,
                    categories = when (it.second) {
                        SpendingType.INCOME -> report.value.spendingReport.creditCategories.sortedByDescending { it.sum }
                        SpendingType.EXPENSES -> report.value.spendingReport.debetCategories.sortedByDescending { it.sum }
                        else -> throw IllegalStateException()
                    },
                    spendingLimitEnabled = it.third
                )
            )

            is NetworkData.Failure -> NetworkData.Failure(report.error)

            is NetworkData.Null -> NetworkData.Null

            is NetworkData.Loading -> NetworkData.Loading
        }
    }

    val calendarDateSelection = zipPair(dataStore.spendingCalendar(), datePeriod).map {
        when (val calendar = it.first) {
            is NetworkData.Value -> NetworkData.Value(
                DatePicker(
                    periods = calendar.value.periods,
                    selection = it.second
                )
            )

            is NetworkData.Failure -> NetworkData.Failure(calendar.error)

            is NetworkData.Null -> NetworkData.Null

            is NetworkData.Loading -> NetworkData.Loading
        }
    }

    init {
        eventBus.register(this)

        // Loaded once up front; later reloads happen only when the custom day changes, not on
        // every reset.
        timeSpanStore.reload()

        // The first reset starts every initial load: report store, products, report, movements and
        // merchants.
        reset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpendingReportChangedEvent) {
        // Any other event type leaves the data as it is.
        when (event.type) {
            SpendingReportChangedEvent.Type.MOVEMENT_ASSIGNED_TO_CATEGORY,
            SpendingReportChangedEvent.Type.PERIOD_CHANGED,
            SpendingReportChangedEvent.Type.FACTORY_RESET,
            SpendingReportChangedEvent.Type.LIMIT_SET,
            SpendingReportChangedEvent.Type.CATEGORY_UPDATED,
            SpendingReportChangedEvent.Type.CATEGORY_DELETED,
            SpendingReportChangedEvent.Type.RELOAD_CATEGORY_MOVEMENTS,
            SpendingReportChangedEvent.Type.MOVEMENT_SPLIT,
            SpendingReportChangedEvent.Type.RELOAD_MOVEMENT -> reset()
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PaymentProcessedEvent) { reset() }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changed: SpendingCategoryChanged) { reset() }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changed: Safe2SpendCustomDayChanged) {
        // The custom day changes the available time spans, so the store is reloaded before
        // everything else is refreshed.
        timeSpanStore.reload()

        reset()
    }

    fun disableSpendingLimitFlag() { settingsService.setSpendingLimitFlag(false) }

    fun getAnalyticsParams() = TBAnalyticsService.createParams(getAnalyticsEvent())

    /**
     * The second part depends on the selected type: anything other than EXPENSES, including no
     * selection, uses the income variant.
     */
    fun getAnalyticsEvent() = E.a(5217) to (
            if (this.selectedType.value == SpendingType.EXPENSES) E.a(5215)
            else E.a(5216)
            )

    fun isSpendingLimitEnabled() = settingsService.isSpendingLimitEnabled()

    fun modifyCategoryLimit(categoryId: Long, limit: BigDecimal?) {
        // Only Single chart items carry a category. If chartItems is unset or the id is not among
        // them, nothing is sent, so limits can only be changed after setChartItems has run.
        val category = this.chartItems.value?.run {
            val category = firstOrNull { it is SpendingReportChartItem.Single && it.category.categoryId == categoryId }
            (category as? SpendingReportChartItem.Single)?.category
        } ?: return

        launchTask(this, limitState) {
            val request = SpendingReportModifyCategoryRequest()
            request.categoryId = category.categoryId
            request.categoryName = category.name
            request.spendingLimit = limit
            spendingReportService.modifyCategory(request)
        }
    }

    fun refreshMerchants() = merchantsRefresh.postValue(Unit)

    fun refreshMovements() = movementsRefresh.postValue(Unit)

    fun refreshSpendingReport() = spendingReportRefresh.postValue(Unit)

    fun registerClick() {
        launchAction(this) {
            spendingReportService.registerSpendingReportClick()
        }
    }

    fun setSpendingType(type: SpendingType) {
        // Re-selecting the current type does nothing, so the chart selection is kept. selectedType
        // is set directly, so this must run on the main thread.
        if (selectedType.value != type) {
            selectedChartItem.postValue(null)

            selectedType.value = type
        }
    }

    fun setChartItems(items: List<SpendingReportCategory>, spent: Long, currency: String) {
        chartItems.postValue(items.buildChartItems(spent, currency))
    }

    fun setProducts(accounts: List<String>, creditCards: List<String>) {
        launchTask<Unit>(this, productsUpdate) {
            spendingReportService.setProducts(SpendingSetProductsRequest().apply {
                this.accounts = accounts
                this.creditCards = creditCards
            })
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Without this the bus keeps a reference to the cleared model and events would keep
        // calling reset.
        eventBus.unregister(this)
    }

    override fun reset() {
        super.reset()

        dataStore.spendingCalendar().reload()

        // The result lands in products, which also gates initialData.
        launchTask(this, this.products) {
           spendingReportService.getProducts()
        }

        this.refreshSpendingReport()
        this.refreshMovements()
        this.refreshMerchants()
    }

    fun clearSelectedChartItem() {
        selectedChartItem.postValue(null)
    }

    fun selectChartItem(index: Int) {
        // An index outside the list is ignored, and the current selection stays.
        this.chartItems.value?.getOrNull(index)?.run {
            selectedChartItem.postValue(this)
        }
    }
}
