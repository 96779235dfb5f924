/*
 * Loads the bank list for a customer from AppDataStore and exposes it filtered by a search query.
 * filteredBanks recomputes whenever either the stored banks or filterQuery changes. Only loaded
 * values are filtered; loading, failure and null states pass through unchanged. A load starts at
 * construction when the source reports it needs a reload.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.containsDiacriticFree
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.livedata.combineWith
import sk.tb.ib.tatraandroid.livedata.shouldReload
import sk.tb.mobapp.payment2.types.Payment2Bank

import strings.E

class PaymentSelectBankViewModel(
    private val dataStore: AppDataStore,
    private val customerId: String,
) : ViewModel() {

    private val banksSource = dataStore.getBanks(customerId)
    val filterQuery = MutableLiveData(E.a(19197))
    val filteredBanks =
        banksSource
            .combineWith(filterQuery)
            .map { (banks, query) ->
                when (banks) {
                    is NetworkData.Value -> NetworkData.Value(
                        banks
                            .value
                            .banks
                            .filter { it.matchesFilter(query) },
                    )

                    is NetworkData.Failure -> NetworkData.Failure(banks.error)
                    is NetworkData.Null -> NetworkData.Null
                    is NetworkData.Loading -> NetworkData.Loading
                }
            }

    init {
        if (banksSource.shouldReload()) refreshBanks()
    }

    fun refreshBanks() {
        dataStore.loadBanks(customerId)
    }

    fun setFilterQuery(query: String?) {
        // postValue lets callers on any thread set the query, but the change reaches filteredBanks
        // asynchronously.
        filterQuery.postValue(query)
    }

    /**
     * A null or blank query matches every bank. Otherwise a bank matches when its name, city,
     * swift or country code contains the query according to containsDiacriticFree.
     */
    fun Payment2Bank.matchesFilter(query: String?) =
        query.isNullOrBlank() ||
            listOf(
                name,
                city,
                swift,
                countryCode,
            ).any { it.containsDiacriticFree(query) }
}
