/*
 * Drives the parent-section dashboard for a child's account. Account balances from the data store
 * are filtered to entries with a child id, with the default account first, and each new list
 * decides the selected account. That selection feeds derived LiveData for the child's cards and
 * retriable parent-service loads of activation, education and tasks, all keyed on the selected
 * account. Construction starts account and card loads only when the store lacks them, and
 * registers on the event bus; onCleared unregisters it, and a task-invalidation event reloads the
 * tasks.
 */
package sk.tb.ib.tatraandroid.parent_section

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadInto
import sk.tb.ib.tatraandroid.common.runAsync
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.event.InvalidateChildTasksEvent
import sk.tb.ib.tatraandroid.fragment.CardsAndCampaign
import sk.tb.ib.tatraandroid.fragment.getXlastDaysIntervalOrNull
import sk.tb.ib.tatraandroid.livedata.RetriableSwitchMapData
import sk.tb.ib.tatraandroid.livedata.combineWith
import sk.tb.ib.tatraandroid.model.DashboardCcCampaignResponse
import sk.tb.ib.tatraandroid.view.dashboard.cards.CardWidgetData
import sk.tb.mobapp.account.service.AccountService
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.DailyAccountBalance
import sk.tb.mobapp.campaign.types.GetBannerResponse
import sk.tb.mobapp.parent.ParentService
import sk.tb.mobapp.parent.types.ChildAccountRequest
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.mobapp.types.forms.actions.Action

class ParentSectionDashboardViewModel(
    private val dataStore: AppDataStore,
    private val eventBus: EventBus,
    private val parentService: ParentService,
    private val accountService: AccountService,
    private val date: Date?,
    private val accountId: TBAccountId
) : ViewModel() {

    /**
     * Only this class writes the selection; outside code reads the distinct view below, so posting
     * an equal account does not emit again or repeat the downstream service calls.
     */
    private val selectedAccount: MutableLiveData<AccountBalance> = MutableLiveData()
    val selectedAccountData: LiveData<AccountBalance> =
        selectedAccount.distinctUntilChanged()

    val settingsAction = MutableLiveData<NetworkData<Action>>()

    val accounts = dataStore.userSettings().asNetworkData()

    /**
     * The map has a side effect: each Value recomputes the selection. LiveData map only runs while
     * something observes the result, which `account` does through combineWith.
     */
    val accounts2 = dataStore.accountBalances().map { networkData ->
        when (networkData) {
            is NetworkData.Failure -> NetworkData.Failure(networkData.error)
            NetworkData.Null -> NetworkData.Null
            NetworkData.Loading -> NetworkData.Loading
            is NetworkData.Value -> {
                val filtered = networkData.value.accounts
                    .filterIsInstance<AccountBalance>()
                    .filter { it.hasChildId() }
                    .sortedByDescending { it.isIsDefault }

                // postValue is asynchronous, so selectedAccountData changes after this emission,
                // not during it.
                selectAccountFromList(filtered)

                NetworkData.Value(filtered)
            }
        }
    }

    /**
     * Failure and loading states of the list pass through, but on a Value the list is dropped and
     * only the selected account is wrapped.
     */
    val account = selectedAccountData.combineWith(accounts2).map { pair ->
        val selectedAccount = pair.first
        val accountsData = pair.second
        when (accountsData) {
            is NetworkData.Failure -> NetworkData.Failure(accountsData.error)
            NetworkData.Null -> NetworkData.Null
            NetworkData.Loading -> NetworkData.Loading
            is NetworkData.Value -> NetworkData.Value(
                selectedAccount
            )
        }
    }


    val accountDetails = account.combineWith(
        accounts
    )

    val childCards = selectedAccountData.combineWith(dataStore.cards()).map { pair ->
        val selectedAccount = pair.first
        when (val cardsData = pair.second) {
            is NetworkData.Failure -> NetworkData.Failure(cardsData.error)
            NetworkData.Null -> NetworkData.Null
            NetworkData.Loading -> NetworkData.Loading
            is NetworkData.Value -> {
                // Keeps child cards whose additional debit account number equals the selected
                // account's IBAN; `== true` treats a null childCard as not a child card.
                val selectedCard = cardsData.value.cards.filter {
                    it.childCard == true &&
                            it.debitAdditional?.accountNumber == selectedAccount.iban?.value
                }
                // Only the card list carries data; the campaign part is always a false flag and an
                // empty banner response.
                NetworkData.Value(
                    CardWidgetData(
                        CardsAndCampaign(
                            selectedCard,
                            false,
                            DashboardCcCampaignResponse(
                                GetBannerResponse(),
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * The activation result is unwrapped with getActivation() before it is exposed.
     */
    val activateAction =
        RetriableSwitchMapData(selectedAccountData) { account ->
            parentService.getActivationAction(account.toChildAccountRequest())
                .getActivation()
        }

    val education =
        RetriableSwitchMapData(selectedAccountData) { account ->
            parentService.getEducation(account.toChildAccountRequest())
        }

    val childTasks = RetriableSwitchMapData(selectedAccountData) { account ->
        parentService.getTasks(account.toChildAccountRequest())
    }

    init {
        // Data the store already holds is reused instead of reloaded.
        if (!dataStore.isAccountBalancesLoaded()) {
            refreshAccounts()
        }
        // Any card state other than Value, including Loading and Failure, triggers an
        // invalidation.
        if (dataStore.cards().value !is NetworkData.Value) {
            refreshChildCards()
        }
        // Pairs with the unregister in onCleared; without it the bus would keep delivering events
        // to a cleared model.
        eventBus.register(this)
    }

    // Keeps the current selection if it is still present, otherwise falls back to the initial account id.
    private fun selectAccountFromList(filteredAccounts: List<AccountBalance>) {
        // Example: if the user picked account B and a reload still contains B, B stays selected;
        // if B is gone, the constructor's accountId is used; if that is missing too, null is
        // posted.
        val targetAccountId = selectedAccount.value?.accountId ?: accountId
        selectedAccount.postValue(
            filteredAccounts.firstOrNull { it.accountId == targetAccountId }
        )
    }

    fun refreshAccounts() {
        dataStore.loadAccountBalances()
    }

    fun refreshChildCards() {
        dataStore.invalidateCards()
    }

    fun loadSettingsAction(accountBalance: AccountBalanceBase) {
        loadInto(settingsAction) {
            parentService.getSettingsAction(accountBalance.toChildAccountRequest())
        }
    }

    /**
     * Activation is not retried here; that only happens through retryActivation.
     */
    fun refreshAll() {
        refreshChildCards()
        refreshAccounts()
        education.retry()
        childTasks.retry()
    }

    fun retryActivation() {
        activateAction.retry()
    }

    fun setSelectedAccount(accountBalance: AccountBalance) {
        selectedAccount.postValue(accountBalance)
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    /**
     * The MAIN thread mode delivers the event on the Android main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvalidateChildTasksEvent) {
        childTasks.retry()
    }

    fun loadAccountGraph(
        accountId: TBAccountId,
        callback: (List<DailyAccountBalance>) -> Unit
    ) {
        runAsync {
            // When no interval comes back, the callback is never invoked.
            val lastXdays = date.getXlastDaysIntervalOrNull()
            lastXdays?.let { dateInterval ->
                callback(
                    accountService.getDailyBalances(
                        accountId,
                        dateInterval
                    ).takeLast(15).toMutableList()
                )
            }
        }
    }

    companion object
}

/**
 * Public because it is also used as a filter condition outside this model.
 */
fun AccountBalanceBase.hasChildId() = childId != null

/**
 * The request carries only the child id, copied from the receiver.
 */
private fun AccountBalanceBase.toChildAccountRequest() = ChildAccountRequest().apply {
    childId = this@toChildAccountRequest.childId
}
