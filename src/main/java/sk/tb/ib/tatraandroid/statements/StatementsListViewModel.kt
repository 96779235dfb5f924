package sk.tb.ib.tatraandroid.statements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.session.AccountsCache
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.account.types.AccountStatementsResponse
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The accounts come from the session's cache, shared with the other screens; the statements of
 * the chosen account are loaded here.
 */
class StatementsListViewModel(
    private val api: Api,
    private val accountsCache: AccountsCache
) : ViewModel() {

    private val selectedAccount = MutableLiveData<AccountBalanceBase?>()
    private val statements = MutableLiveData<NetworkData<AccountStatementsResponse>>(NetworkData.Null)

    fun accountsData(): LiveData<NetworkData<AccountBalanceResult>> = accountsCache.data

    fun selectedAccountData(): MutableLiveData<AccountBalanceBase?> = selectedAccount

    fun statementsData(): LiveData<NetworkData<AccountStatementsResponse>> = statements

    fun loadAccounts() = accountsCache.load()

    fun loadStatements(id: TBAccountId) = launchInto(statements) {
        api.getAccountService().getAccountStatements(id)
    }
}
