/*
 * Backs an account detail screen: it keeps the account list and the selected balance as live data,
 * and loads per-account payees, daily balances and saving goals through the Api services. Each of
 * those three loads has its own map of loaders keyed by account id. Repeat calls for one account
 * reuse a single loader and its live data while a new load runs. Construction clears the cached
 * account balances in the app data store. Menu statuses and the reward widget read from that store
 * or from selectedBalance.
 */
package sk.tb.ib.tatraandroid.account_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.getInstance
import sk.tb.ib.tatraandroid.common.getLiveDataFromServiceCall
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.HelloDataStore
import sk.tb.ib.tatraandroid.home.liteskin.getRewardWidget
import sk.tb.ib.tatraandroid.home.liteskin.selectAccount
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.livedata.distinct
import sk.tb.ib.tatraandroid.livedata.toValueLiveData
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveData
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveDataLoader
import sk.tb.ib.tatraandroid.utils.AccountsHelper
import sk.tb.ib.tatraandroid.utils.CalendarHelper
import sk.tb.ib.tatraandroid.view.ContextMenu.ActionStatus
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountBalanceSaving
import sk.tb.mobapp.goals.types.GoalsForSavingProductRequest
import sk.tb.mobapp.goals.types.GoalsForSavingProductResponse
import sk.tb.mobapp.goals.types.GoalsSavingProductType
import sk.tb.mobapp.payee.type.SortedPayeesFilter
import sk.tb.mobapp.types.DateInterval
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.mobapp.types.forms.actions.Action

class AccountDetailVM(
    private val api: Api,
    private val helloDataStore: HelloDataStore,
    private val appDataStore: AppDataStore,
) : ViewModel() {

    /**
     * One loader per account id, created on first request and kept for the view model's lifetime;
     * the payee and goal maps below follow the same rule.
     */
    private val dailyBalancesLoaders = HashMap<TBAccountId, ErrorableLiveDataLoader<Collection<*>>>()
    private val payeesLoaders = HashMap<TBAccountId, ErrorableLiveDataLoader<List<*>>>()
    private val goalsLoaders = HashMap<TBAccountId, ErrorableLiveDataLoader<GoalsForSavingProductResponse?>>()
    val switchingStatus = MutableLiveData<ActionStatus>()
    val accounts = MutableLiveData<List<AccountBalanceBase>>()
    val selectedBalance = MutableLiveData<AccountBalanceBase?>()
    val actionResult = MutableLiveData<Action>()
    /**
     * Switches to the store's reward widget for the selected balance; the non-null assertion means
     * selectedBalance must hold a balance once this is observed.
     */
    val rewardWidget = selectedBalance.distinct().switchMap { appDataStore.getRewardWidget(it!!) }

    init {
        resetCachedAccounts()
        resetCachedSavings()
    }

    fun resetCachedAccounts() = appDataStore.clearAccountBalances()
    // the savings come with the account balances
    fun resetCachedSavings() = appDataStore.clearAccountBalances()

    fun saveSelectedAccount() {
        // Does nothing when no balance is selected; otherwise it stores the selected account id in
        // the app data store.
        selectedBalance.value?.let { appDataStore.selectAccount(it.accountId) }
    }

    /**
     * Only saving accounts get a VISIBLE or DISABLED status. The flag is read from the balance
     * found in the store by account id, not from the argument. A saving account missing from the
     * store gives DISABLED, and null or non-saving input gives GONE.
     */
    fun getStOrderCreateModifyStatus(accountBalanceBase: AccountBalanceBase?): ActionStatus {
        return if ((accountBalanceBase != null) and (accountBalanceBase is AccountBalanceSaving)) {
            val foundTemplate = appDataStore.findAccountBalance((accountBalanceBase as AccountBalanceSaving).accountId)
            if ((foundTemplate?.isStOrderCreateModifyAllowed) == true)
                ActionStatus.VISIBLE
            else
                ActionStatus.DISABLED
        } else {
            ActionStatus.GONE
        }
    }

    fun findAccountBalance(list: List<AccountBalanceBase>, id: TBAccountId): AccountBalanceBase? {
        // Matches by comparing the account id's string form with id.value and skips entries
        // without an IBAN; if several match, the last one in the list returned by AccountsHelper
        // wins, and no match gives null.
        return AccountsHelper.getAccounts(list).lastOrNull { it != null && it.iban != null && it.accountId.toString() == id.value }
    }

    fun clearDailyBalances(id: TBAccountId) {
        dailyBalancesLoaders[id]?.liveData?.clear()
    }

    fun getPayees2(id: TBAccountId): ErrorableLiveData<List<*>> {
        // Every call starts a new load on the account's shared loader and returns the same live
        // data, so existing observers receive the refreshed payees.
        val loader = this.payeesLoaders[id] ?: ErrorableLiveDataLoader<List<*>>().also { this.payeesLoaders[id] = it }
        loader.load { this.api.getPayeeService().sortAllPossiblePayees(SortedPayeesFilter().apply { accountId = id }).payees }
        return payeesLoaders[id]!!.liveData
    }

    fun getEmptyPayees(): ErrorableLiveData<List<*>> {
        // Builds a standalone loader that is never loaded and not cached, holding a VALUE state
        // with an empty list and no error.
        val mutable = ErrorableLiveDataLoader<List<*>>()
        mutable.liveData.setData(ErrorableData<List<*>>(ErrorableData.State.VALUE, emptyList<Any?>(), null))
        return mutable.liveData
    }

    fun getDailyBalances2(id: TBAccountId): LiveData<Collection<*>?> {
        val loader = this.dailyBalancesLoaders[id] ?: ErrorableLiveDataLoader<Collection<*>>().also { this.dailyBalancesLoaders[id] = it }

        loader.load {
            // The interval runs from 30 days before the current banking date up to that date, with
            // both ends passed through CalendarHelper.toApiDate.
            val currentDate = helloDataStore.currentBankingDate
            val calendar = getInstance()
            calendar.time = currentDate

            // Taken before the add below: Calendar.getTime returns a new Date, so dateTo keeps the
            // banking date while the calendar moves back.
            val dateTo = calendar.time
            calendar.add(DAY_OF_MONTH, -30)

            val dateFrom = calendar.time

            val dateInterval = DateInterval().apply {
                this.setDateFrom(CalendarHelper.toApiDate(dateFrom))
                this.setDateTo(CalendarHelper.toApiDate((dateTo)))
            }
            this.api.getAccountService().getDailyBalances(id, dateInterval)
        }
        return dailyBalancesLoaders[id]!!.liveData.toValueLiveData()
    }

    fun loadGoalsForSavingProduct(id: TBAccountId): LiveData<GoalsForSavingProductResponse?> {
        // The account id value is sent as the product id, always with the SAVING_SYSTEM product
        // type.
        val goalsForSavingProductRequest = GoalsForSavingProductRequest()
            .apply {
                productId = id.value
                productType = GoalsSavingProductType.SAVING_SYSTEM
            }

        val mutableDataLoader = this.goalsLoaders[id] ?: ErrorableLiveDataLoader<GoalsForSavingProductResponse?>()
            .also { goalsLoaders[id] = it }
        // As with payees, each call reloads on the cached loader and returns its shared live data
        // converted by toValueLiveData.
        mutableDataLoader.load { api.getGoalsService().getGoalsForSavingProduct(goalsForSavingProductRequest) }
        return goalsLoaders[id]!!.liveData.toValueLiveData()
    }

    fun loadSwitchingProcessAction(id: TBAccountId) {
        // The service result is delivered into actionResult rather than returned, so callers
        // observe that field.
        getLiveDataFromServiceCall(this.actionResult) { api.getAccountService().startSwitchingProcess(id) }
    }
}
