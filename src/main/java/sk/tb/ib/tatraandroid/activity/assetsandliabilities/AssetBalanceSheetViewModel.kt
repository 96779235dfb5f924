/*
 * Exposes an asset balance sheet to the UI as NetworkData paired with the chosen view filter. The
 * sheet comes from AppDataStore as LiveData and is combined with a filter LiveData. Switching
 * between assets and liabilities re-emits the already loaded sheet with the new filter, while
 * reloadData asks the store for fresh data that then flows through the same mapping. Click
 * registration goes straight to the service.
 */
package sk.tb.ib.tatraandroid.activity.assetsandliabilities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.doInNonCancellableInternetContext
import sk.tb.ib.tatraandroid.common.mapValue
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.livedata.combine
import sk.tb.ib.tatraandroid.livedata.toLiveData
import sk.tb.mobapp.assetbalance.service.AssetBalanceService
import sk.tb.mobapp.assetbalance.types.AssetBalanceCategory
import sk.tb.mobapp.assetbalance.types.AssetBalanceSheet

internal class AssetBalanceSheetViewModel(
    private val dataStore: AppDataStore,
    private val assetBalanceService: AssetBalanceService
) : ViewModel() {

    private val filterLiveData = MutableLiveData(Filter.ASSETS)
    /**
     * Loading, Null and Failure pass through unchanged. Only a Value is wrapped with the current
     * filter, so observers get one object holding both.
     */
    private val assetBalanceSheetLiveData = combine(filterLiveData, toLiveData(dataStore.assetBalanceSheetData())).map {
        val (filter, data) = it
        when (data) {
            is NetworkData.Value -> NetworkData.Value(
                FilterAssetBalanceSheet(
                    data.value!!,
                    filter!!
                )
            )

            is NetworkData.Failure -> NetworkData.Failure(data.error)
            is NetworkData.Null -> NetworkData.Null
            is NetworkData.Loading -> NetworkData.Loading
        }
    }

    fun reloadData() = dataStore.reloadAssetBalanceSheet()
    fun registerClick2() {
        doInNonCancellableInternetContext {
            assetBalanceService.registerClick()
        }
    }

    fun setAssetsFilter() {
        filterLiveData.value = Filter.ASSETS
    }

    fun setLiabilitiesFilter() {
        filterLiveData.value = Filter.LIABILITIES
    }

    fun getAssetBalanceService() = assetBalanceService

    fun getAssetBalanceSheetLiveData() = assetBalanceSheetLiveData
    /**
     * Reads the last mapped value instead of fetching, so it yields null until the combined
     * LiveData has emitted. For a Value it keeps the sheet and drops the filter.
     */
    fun getLastAssetBalanceSheet() = assetBalanceSheetLiveData.value?.let {
        it.mapValue { abs -> abs.sheet }
    }

    fun containsAssetCategory(category: AssetBalanceCategory): Boolean {
        return getLastAssetBalanceSheet()?.getAssetCategories()
            ?.contains(category) ?: false
    }

    enum class Filter {
        ASSETS, LIABILITIES
    }

    data class FilterAssetBalanceSheet(val sheet: AssetBalanceSheet, val filter: Filter)
}
