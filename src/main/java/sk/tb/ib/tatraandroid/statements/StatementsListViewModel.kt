package sk.tb.ib.tatraandroid.statements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.account.types.AccountStatementsResponse
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The accounts come from the data store, shared with the other screens; the statements of
 * the chosen account are loaded here.
 */
class StatementsListViewModel(
    private val api: Api,
    private val store: AppDataStore
) : ViewModel() {

    private val selectedAccount = MutableLiveData<AccountBalanceBase?>()
    private val statements = MutableLiveData<NetworkData<AccountStatementsResponse>>(NetworkData.Null)

    fun accountsData(): LiveData<NetworkData<out AccountBalanceResult>> = store.accountBalances()

    fun selectedAccountData(): MutableLiveData<AccountBalanceBase?> = selectedAccount

    fun statementsData(): LiveData<NetworkData<AccountStatementsResponse>> = statements

    fun loadAccounts() = store.loadAccountBalances()

    fun loadStatements(id: TBAccountId) = launchInto(statements) {
        api.getAccountService().getAccountStatements(id)
    }
}
