/*
 * Backs the dashboard's account widget. It keeps the selected account in accountBalance, and each
 * new value reloads that account's movements, daily balances and reward widget from the data store
 * through switchMap. Account-opening, switching, card and process actions are started on api and
 * handed to launchInto together with their own NetworkData holder. The model registers on the
 * event bus when it is built and unregisters in onCleared. A processed payment reloads the
 * selected account's data.
 */
package sk.tb.ib.tatraandroid.home.liteskin.accountwidget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sk.tb.ib.tatraandroid.common.addToDate
import sk.tb.ib.tatraandroid.common.createDateInterval
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.HelloDataStore
import sk.tb.ib.tatraandroid.event.PaymentProcessedEvent
import sk.tb.ib.tatraandroid.home.liteskin.getRewardWidget
import sk.tb.ib.tatraandroid.home.liteskin.loadRewardWidget
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.process.types.GetProcessActionRequest
import sk.tb.mobapp.types.DateInterval
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.mobapp.types.forms.actions.Action

class DashboardLiteViewModel(
    private val api: Api,
    private val dataStore: AppDataStore,
    private val eventBus: EventBus,
    private val helloDataStore: HelloDataStore
) : ViewModel() {
    /**
     * The selected account. Until it holds a value, the three switchMap results below emit
     * nothing.
     */
    private val accountBalance: MutableLiveData<AccountBalance> = MutableLiveData()
    /**
     * Each new balance swaps the source to that account's movements, and observers stop getting
     * the previous account's movements.
     */
    private val movements = accountBalance.switchMap {
        dataStore.getMovements(it.accountId)
    }
    private val processAction = MutableLiveData<NetworkData<Action>>()
    private val openAccountProcess = MutableLiveData<NetworkData<Action>>()
    private val switchingProcess = MutableLiveData<NetworkData<Action>>()
    val cardAction = MutableLiveData<NetworkData<Action>>()

    /**
     * Messages for the client that the dashboard shows.
     */
    val messages = MutableLiveData<String>()
    /**
     * The date interval is computed when the account is set. A later reload passes a newly
     * computed interval.
     */
    private val dailyAccBalances = accountBalance.switchMap {
        dataStore.getDailyBalances(it.accountId, getDateInterval())
    }
    private val rewardWidget = accountBalance.switchMap {
        dataStore.getRewardWidget(it)
    }

    /**
     * Paired with eventBus.unregister(this) in onCleared.
     */
    init {
        eventBus.register(this)
    }

    // Interval from one month and one day back up to the current date
    private fun getDateInterval(): DateInterval {
        // Falls back to the device clock when helloDataStore gives no current date. On the 15th of
        // a month, the interval starts on the 14th of the previous month: one month back, then one
        // day back.
        val currentDate = helloDataStore.getCurrentDate() ?: Date()
        return createDateInterval(addToDate(addToDate(currentDate, Calendar.MONTH, -1), Calendar.DAY_OF_MONTH, -1), currentDate)
    }

    fun refreshBalance() {
        val balance = accountBalance.value
        // Does nothing until an account is selected. The reload is for all accounts, not only the
        // selected one.
        if (balance != null) {
            dataStore.reloadAccounts()
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    /**
     * Delivered on the main thread, so reading accountBalance.value here matches the thread the
     * switchMap sources are observed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PaymentProcessedEvent) {
        // Passes the current account id, which is null when no account is selected.
        dataStore.reloadMovements(accountBalance.value?.accountId)
        dataStore.reloadDailyBalances(accountBalance.value?.accountId, getDateInterval())
        dataStore.reloadAccounts()
        dataStore.reloadAccounts()
    }

    fun getProcessAction(): MutableLiveData<NetworkData<Action>> {
        return processAction
    }

    fun getMovements() = movements

    fun getOpenAccountProcess(): MutableLiveData<NetworkData<Action>> {
        return openAccountProcess
    }

    fun getRewardWidget() = rewardWidget

    fun getAccountBalance(): MutableLiveData<AccountBalance> {
        return accountBalance
    }

    fun getSwitchingProcess(): MutableLiveData<NetworkData<Action>> {
        return switchingProcess
    }

    fun loadOpenAccountProcess() {
        // Feeds openAccountProcess, while the placeholder button sends the same call's result to
        // processAction instead.
        launchInto(openAccountProcess) { api.getAccountService().startAccountOpenProcess() }
    }

    fun loadProcessAction(processId: String) {
        launchInto(processAction) {
            api.getProcessService().getProcessAction(GetProcessActionRequest().apply {
                setProcessId(processId)
            })

        }
    }

    fun loadSwitchingProcessAction(accountId: TBAccountId) {
        launchInto(switchingProcess) {
            api.getAccountService().startSwitchingProcess(accountId)
        }
    }

    fun getDailyAccBalances() = dailyAccBalances

    /**
     * Reloads the selected account's movements, after their loading failed.
     */
    fun loadMovements() {
        dataStore.reloadMovements(accountBalance.value?.accountId)
    }

    /**
     * The empty dashboard's button opens an account; the process's action comes through
     * processAction.
     */
    fun onPlaceholderButtonClick() {
        launchInto(processAction) { api.getAccountService().startAccountOpenProcess() }
    }

    fun loadDailyBalances() {
        // Unlike the event handler, this calls load rather than reload, and it skips the call when
        // there is no account or no account id.
        val accountBalance = accountBalance.value
        if (accountBalance != null) {
            accountBalance.accountId?.let {
                dataStore.loadDailyBalances(it, getDateInterval())
            }
        }
    }

    /**
     * A card for the account that has none; the bank's action comes through cardAction.
     */
    fun issueMissingCard(accountId: TBAccountId) {
        launchInto(cardAction) { api.getAccountService().issueMissingCard(accountId) }
    }

    fun loadRewardWidget() {
        val accountBalance = accountBalance.value
        // Skips the call when no account is selected or the account has no id.
        if (accountBalance?.accountId != null) {
            dataStore.loadRewardWidget(accountBalance.accountId!!)
        }
    }
}
