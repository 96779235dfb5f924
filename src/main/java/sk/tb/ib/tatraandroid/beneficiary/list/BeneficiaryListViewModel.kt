/*
 * Exposes the data store's payees filtered by a search query: CombinedLiveData merges the query
 * with the payee stream and maps a loaded value to the matching payees, while failures and loading
 * pass through. Creating the view model starts a payee refresh.
 */
package sk.tb.ib.tatraandroid.beneficiary.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.matchesSearch
import sk.tb.mobapp.payee.type.Payee
import strings.E

class BeneficiaryListViewModel(private val dataStore: AppDataStore) : ViewModel() {
    val searchQuery = MutableLiveData<String?>(E.a(69670))
    val combinedItems = CombinedLiveData(searchQuery, dataStore.payeesLiveData()) { searchedString, payees ->
        when (payees) {
            is NetworkData.Value -> NetworkData.Value(
                filterPayeesByQuery(
                    payees.value.payees,
                    searchedString!!
                )
            )

            is NetworkData.Failure -> NetworkData.Failure(payees.throwable)
            else -> NetworkData.Loading
        }
    }

    /**
     * A null payee list gives an empty list rather than null, so a loaded result is always a list.
     */
    private fun filterPayeesByQuery(payees: List<Payee>?, query: String): List<Payee> {
        return payees?.filter { payee ->
            payee.matchesSearch(query)
        } ?: emptyList()
    }

    init {
        loadPayees()
    }

    fun loadPayees() {
        dataStore.refreshPayees()
    }
}
