/*
 * Holds the CO2 footprint state for one selected period: the period list, the overall summary, the
 * categories, the transactions and the detail of a single transaction. Summary, categories and
 * transactions are each derived through liveDataWithPeriod from periodSelection plus a Unit
 * trigger. The reload functions push Unit into the matching trigger. Transactions are then joined
 * with searchQuery and sortBy in combinedData, while periodsData and detailData are filled through
 * launchLoad. The transaction limit is taken from the loaded period list.
 */
package sk.tb.ib.tatraandroid.co2profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchLoad
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.livedata.combineLatest
import sk.tb.ib.tatraandroid.livedata.liveDataWithPeriod
import sk.tb.ib.tatraandroid.movements.carbon_footprint.CarbonFootprintData
import sk.tb.ib.tatraandroid.movements.carbon_footprint.formatFootprint
import sk.tb.mobapp.co2footprint.service.Co2FootprintService
import sk.tb.mobapp.co2footprint.types.Co2Footprint
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionDetailRequest
import sk.tb.mobapp.co2footprint.types.Co2ProfileCategoriesRequest
import sk.tb.mobapp.co2footprint.types.Co2ProfileCategory
import sk.tb.mobapp.co2footprint.types.Co2ProfilePeriod
import sk.tb.mobapp.co2footprint.types.Co2ProfilePeriodListResponse
import sk.tb.mobapp.co2footprint.types.Co2ProfileSummaryRequest
import sk.tb.mobapp.co2footprint.types.Co2ProfileTransaction
import sk.tb.mobapp.co2footprint.types.Co2ProfileTransactionRequest
import strings.NativeReporter

class Co2ProfileViewModel(
    private val service: Co2FootprintService,
    private val categoryId: String? = null
) : ViewModel() {

    /**
     * Each trigger starts out holding Unit, so it already has a value before any reload call.
     */
    private val overallTrigger = MutableLiveData(Unit)
    private val categoriesTrigger = MutableLiveData(Unit)
    private val transactionsTrigger = MutableLiveData(Unit)

    val periodsData = MutableLiveData<NetworkData<Co2ProfilePeriodListResponse>>(NetworkData.Null)
    val periodSelection = MutableLiveData<Co2ProfilePeriod>()
    val selectedTab = MutableLiveData(Co2ProfileTab.TRANSACTIONS)
    val sortBy = MutableLiveData(Co2SortByTab.DATE)
    val searchQuery = MutableLiveData<String>(NativeReporter.lookup(18284))
    val detailData = MutableLiveData<NetworkData<CarbonFootprintData>>(NetworkData.Null)

    private val overallFootprint = overallTrigger.mapPeriods { period ->
        service.getSummary(
            Co2ProfileSummaryRequest().apply {
                setCategoryId(this@Co2ProfileViewModel.categoryId)
                setDateFrom(period.dateFrom)
                setDateTo(period.dateTo)
            }
        ).co2FootPrint
    }

    private val categories = categoriesTrigger.mapPeriods { period ->
        service.getProfileCategories(
            Co2ProfileCategoriesRequest().apply {
                setDateFrom(period.dateFrom)
                setDateTo(period.dateTo)
            }
        ).categories.orEmpty()
    }

    private val transactions = transactionsTrigger.mapPeriods { period ->
        val limit = periodsData.value?.let { it.valueOrNull()?.limit }
        service.getTransactions(
            Co2ProfileTransactionRequest().apply {
                setCategoryId(this@Co2ProfileViewModel.categoryId)
                setDateFrom(period.dateFrom)
                setDateTo(period.dateTo)
                setLimit(limit)
            }
        ).transactions.orEmpty()
    }

    // Transactions combined with the search query and sort order
    val combinedData = combineLatest(transactions, searchQuery, sortBy)

    private fun <T> LiveData<Unit>.mapPeriods(function: (selectedPeriod: Co2ProfilePeriod) -> T) =
        liveDataWithPeriod(periodSelection, this, function)

    fun loadPeriods() {
        launchLoad(periodsData) { service.getPeriods() }
    }

    fun reloadTransactions() = transactionsTrigger.setValue(Unit)

    fun setPeriod(period: Co2ProfilePeriod) {
        periodSelection.setValue(period)
    }

    fun getPeriodList(): Co2ProfilePeriodListResponse {
        // Throws IllegalStateException unless periodsData holds a loaded value, for example before
        // loadPeriods has finished.
        return periodsData.value?.valueOrNull() ?: throw IllegalStateException()
    }

    fun reloadOverall() = overallTrigger.setValue(Unit)

    fun reloadCategories() = categoriesTrigger.setValue(Unit)

    fun getOverallFootprint() = overallFootprint

    fun getCategories() = categories

    fun getTransactions() = transactions

    fun loadTransactionDetail(
        context: Context,
        transaction: Co2ProfileTransaction
    ) {
        launchLoad(detailData) {
            val detail = service.getTransactionDetail(
                Co2FootprintTransactionDetailRequest().apply {
                    setTransactionId(transaction.transaction.transactionId)
                }
            )
            // The list item supplies the id, the signed amount, the currency and the formatted
            // footprint title; only the description comes from the detail response.
            CarbonFootprintData(
                transactionId = transaction.transaction.transactionId,
                co2Value = transaction.signedAmount(),
                dateText = transaction.amount.currency,
                title = formatFootprint(transaction.transaction.getCo2FootPrint(), context),
                subtitle = detail.co2Description
            )
        }
    }
}
