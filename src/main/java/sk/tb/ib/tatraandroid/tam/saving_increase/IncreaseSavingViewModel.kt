/*
 * Drives a saving-increase screen. An initial load with no account picks the first source account.
 * Choosing an account then loads that account's standing orders once and keeps them per account as
 * NetworkData LiveData. Each account-scoped load also posts its first order as the selected one.
 * The selected account's balance comes from the shared data store, matched to the selected id.
 * Typed amounts and the payment day are held here for the screen to read and write.
 */
package sk.tb.ib.tatraandroid.tam.saving_increase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadInto
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.livedata.NonNullMediatorLiveData
import sk.tb.ib.tatraandroid.livedata.combineWith
import sk.tb.ib.tatraandroid.livedata.nonNull
import sk.tb.mobapp.standingorder.types.StandingOrder
import sk.tb.mobapp.types.common.movements.TBAccountId

class IncreaseSavingViewModel(
    store: AppDataStore,
    private val dataSource: IncreaseSavingDataSource
) : ViewModel() {

    private fun fetchResponse(accountTo: TBAccountId?) = dataSource.loadIncreaseSavingResponse(accountTo)

    // Standing orders loaded per account
    private val ordersByAccount = HashMap<TBAccountId, MutableLiveData<NetworkData<IncreaseSavingResponse>>>()

    val accountsCache = hashMapOf<TBAccountId, IncreaseSavingResponse>()

    /**
     * Returns the account's existing LiveData, or creates one, starts its load and stores it. Each
     * account is therefore fetched only once, until refreshSelectedAccount reloads it into the
     * same LiveData.
     */
    private fun getOrdersFor(accountTo: TBAccountId): MutableLiveData<NetworkData<IncreaseSavingResponse>> {
        return ordersByAccount[accountTo] ?: MutableLiveData<NetworkData<IncreaseSavingResponse>>().also { live ->
            loadStandingOrders(live, accountTo)
            ordersByAccount[accountTo] = live
        }
    }

    val initData = MutableLiveData<NetworkData<IncreaseSavingResponse>>()
    val selectedAccountId = MutableLiveData<TBAccountId>()
    val pending = MutableLiveData<Boolean>()
    val selectedOrder = MutableLiveData<StandingOrder?>(null)
    private val dayOfPayment = MutableLiveData<Int>()
    // The amounts typed for the existing orders, by order id
    private val modifiedAmounts = HashMap<String, BigDecimal?>()

    fun dayOfPayment(): MutableLiveData<Int> = dayOfPayment

    fun modifiedAmounts(): MutableMap<String, BigDecimal?> = modifiedAmounts


    // Standing orders of the currently selected account
    val paymentData = selectedAccountId.switchMap {
        // Each new selectedAccountId switches the source to that account's orders LiveData,
        // starting a load only the first time that account is chosen.
        getOrdersFor(it)
    }

    // Balance of the currently selected account
    val selectedAccount = store.accountBalances().combineWith(selectedAccountId)
        .map { (accountsResult, selectedId) ->
            accountsResult.valueOrNull()?.accounts?.firstOrNull { it.accountId == selectedId }
        }
        .nonNull()

    /**
     * Balances are loaded only when the store lacks them. Then the load with no account starts,
     * which sets the first selectedAccountId.
     */
    init {
        if (!store.isAccountBalancesLoaded())
            store.loadAccountBalances()

        loadInitData()
    }

    private fun loadStandingOrders(
        whereToStore: MutableLiveData<NetworkData<IncreaseSavingResponse>>,
        account: TBAccountId
    ) {

        // An empty result leaves selectedOrder unchanged.
        loadInto(whereToStore) {
            fetchResponse(account).also {
                if (it.standingOrders.isNotEmpty()) {
                    // First order as a default
                    selectedOrder.postValue(it.standingOrders.firstOrNull())

                }
            }
        }
    }

    fun loadInitData() {
        loadInto(initData) {
            fetchResponse(null).also { resp ->
                // select first account as default
                val accountId = resp.collectAccountsFrom().firstOrNull()
                accountId?.let {
                    selectedAccountId.postValue(it)
                }
            }
        }
    }

    fun refreshSelectedAccount() {

        // Reloads only an account already in ordersByAccount. With no selection, or no entry for
        // it yet, nothing happens.
        selectedAccountId.value?.let { ai ->
            ordersByAccount[ai]?.let { accountDetails ->

                loadStandingOrders(accountDetails, ai)
            }

        }


    }
}
