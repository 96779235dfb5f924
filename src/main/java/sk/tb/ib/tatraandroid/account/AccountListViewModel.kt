package sk.tb.ib.tatraandroid.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.parent_section.hasChildId
import sk.tb.ib.tatraandroid.utils.AccountsHelper
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceBase

/**
 * The accounts of the account list, from the store's account balances: the client's own (ALL), or
 * the children's accounts that the parent sees (PARENTAL), the default account first.
 */
class AccountListViewModel(
    private val store: AppDataStore,
    val type: AccountListType,
) : ViewModel() {

    val accounts: LiveData<NetworkData<List<AccountBalanceBase>>> = store.accountBalances().map { data ->
        when (data) {
            is NetworkData.Value -> NetworkData.Value(accountsOf(data.value.accounts.orEmpty()))
            is NetworkData.Failure -> NetworkData.Failure(data.error)
            NetworkData.Loading -> NetworkData.Loading
            NetworkData.Null -> NetworkData.Null
        }
    }

    init {
        // The store's balances load when observed with an owner; the mapped list observes them without one.
        store.loadAccountBalances()
    }

    private fun accountsOf(all: List<AccountBalanceBase>): List<AccountBalanceBase> = when (type) {
        AccountListType.ALL -> AccountsHelper.prepare(all, false)
        AccountListType.PARENTAL -> all.filterIsInstance<AccountBalance>().filter { it.hasChildId() }.sortedByDescending { it.isIsDefault }
    }

    fun reload() = store.reloadAccounts()
}
