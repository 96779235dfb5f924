/*
 * Fetches one spending report and exposes either its credit or its debit categories as
 * network-state LiveData. The report request and the category type are fixed when the ViewModel is
 * built. The constructor subscribes to the event bus and starts the first load, and onCleared
 * unsubscribes. Any change event of a listed type starts a fresh fetch, and the mapped categories
 * follow it.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchNetworkRequest
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import sk.tb.mobapp.spendingreport2.types.SpendingReportRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReportResponse

class SpendingReportCategoryListViewModel(
    private val eventBus: EventBus,
    private val spendingReportService: SpendingReport2Service,
    private val request: SpendingReportRequest,
    private val categoryType: SpendingCategoryType,
) : ViewModel() {

    private val spendingReportData = MutableLiveData<NetworkData<SpendingReportResponse>>()

    /**
     * Each report state is mapped to a category-list state. A Value picks creditCategories only
     * for CREDIT, and every other type gets debetCategories. A Failure keeps its error, and Null
     * and Loading pass through unchanged.
     */
    val categories: LiveData<NetworkData<List<SpendingReportCategory>>> = spendingReportData.map {
        when (it) {
            is NetworkData.Value -> NetworkData.Value(
                if (categoryType == SpendingCategoryType.CREDIT) it.value.spendingReport.creditCategories
                else it.value.spendingReport.debetCategories
            )
            is NetworkData.Failure -> NetworkData.Failure(it.error)
            is NetworkData.Null -> NetworkData.Null
            is NetworkData.Loading -> NetworkData.Loading
        }
    }

    /**
     * Only these event types cause a refetch, and any other type reaching onEvent is ignored.
     */
    private val reloadEventTypes = listOf(
        SpendingReportChangedEvent.Type.CATEGORY_UPDATED,
        SpendingReportChangedEvent.Type.CATEGORY_DELETED,
        SpendingReportChangedEvent.Type.RELOAD_MOVEMENT,
        SpendingReportChangedEvent.Type.RELOAD_CATEGORY_MOVEMENTS,
        SpendingReportChangedEvent.Type.MOVEMENT_SPLIT,
        SpendingReportChangedEvent.Type.MOVEMENT_ASSIGNED_TO_CATEGORY
    )

    /**
     * The subscription made here lasts as long as the ViewModel and is balanced by the unregister
     * in onCleared.
     */
    init {
        eventBus.register(this)
        loadSpendingReport()
    }

    /**
     * Each call refetches the whole report with the same request through launchNetworkRequest,
     * which is given spendingReportData to publish into.
     */
    fun loadSpendingReport() {
        launchNetworkRequest(spendingReportData) {
            spendingReportService.getSpendingReport(request)
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    /**
     * With MAIN thread mode, a reload always starts on the main thread, whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpendingReportChangedEvent) {
        if (event.type in reloadEventTypes) {
            loadSpendingReport()
        }
    }
}
