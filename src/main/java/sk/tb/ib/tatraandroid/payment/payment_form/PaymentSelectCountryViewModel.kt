/*
 * Exposes the payment country list from the data store, filtered by a live search query, and
 * starts a load on creation when the store flags the list for reload. The country stream and the
 * query are combined, so a change in either one runs the filter again. Only a loaded value is
 * filtered; failure, loading and null states pass through in the same shape.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.containsDiacriticFree
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.livedata.combineLatest
import sk.tb.ib.tatraandroid.livedata.shouldReload
import sk.tb.mobapp.payment2.types.Payment2CountriesResponse
import sk.tb.mobapp.payment2.types.Payment2Country
import strings.E

class PaymentSelectCountryViewModel(private val dataStore: AppDataStore) : ViewModel() {

    val searchQuery = MutableLiveData<String?>(E.a(61783))

    /**
     * Each emission builds a new NetworkData. A null combined value is treated like
     * NetworkData.Null, and a failure keeps only the original error.
     */
    val filteredCountryList: LiveData<NetworkData<*>> = combineLatest(
            dataStore.paymentCountries(),
            searchQuery
        ).map { (countryData, query) ->
        when (countryData) {
            is NetworkData.Value<*> -> NetworkData.Value(
                (countryData.value as Payment2CountriesResponse).countries.filter { country ->
                    matchesCountry(country, query)
                }
            )

            is NetworkData.Failure<*> -> NetworkData.Failure(countryData.error)
            is NetworkData.Loading -> NetworkData.Loading
            is NetworkData.Null, null -> NetworkData.Null
        }
    }

    init {
        // A list the store does not flag for reload is used as it is, without a new request.
        if (dataStore.paymentCountries().shouldReload()){
            reload()
        }
    }

    // A blank query matches every country; otherwise the name or the code has to contain it
    fun matchesCountry(country: Payment2Country, query: String?): Boolean {
        if (!query.isNullOrBlank()) {
            if (!country.countryName.containsDiacriticFree(query) &&
                !country.countryCode.containsDiacriticFree(query)) {
                return false
            }
        }
        return true
    }

    fun reload() {
        dataStore.loadPaymentCountries()
    }

    fun setSearchQuery(query: String?) {
        searchQuery.value = query
    }
}
