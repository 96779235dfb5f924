/*
 * Backs a bank summary screen by turning stored and fetched data into LiveData for the view.
 * Account balances are combined with the user's preferred balance type, and DDS contracts are
 * combined with investment flags. When only one side fails, the combined result falls back to
 * partial data. Loan and account-opening actions are posted into their own holders through
 * runAndPost. The instance registers with the EventBus on creation and unregisters in onCleared,
 * and each PaymentProcessedEvent runs refreshAll.
 */
package sk.tb.ib.tatraandroid.home.liteskin.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.runAndPost
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.event.PaymentProcessedEvent
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.livedata.combineLatest
import sk.tb.ib.tatraandroid.livedata.toNetworkData
import sk.tb.mobapp.dds.types.DdsContractList
import sk.tb.mobapp.investment.types.InvestmentFlagsResponse
import sk.tb.mobapp.loan.types.LoanProcessedReqRequest
import sk.tb.mobapp.loan.types.LoanTrackingIdRequest
import sk.tb.mobapp.settings.types.AccountBalanceType
import sk.tb.mobapp.types.forms.actions.Action

internal class BankLiteViewModel constructor(
        private val api: Api,
        private val eventBus: EventBus,
        private val dataStore: AppDataStore
) : ViewModel() {

    val accountOpenAction = MutableLiveData<NetworkData<Action>>()

    val accountsWithBalanceType = dataStore.accountBalances()
            .combineLatest(dataStore.userSettings().toNetworkData())
            .map {
                val accounts = it.first
                val balanceType = it.second
                when {
                    // Loading on either side takes precedence, so a failure on one side still
                    // shows Loading while the other side loads.
                    accounts is NetworkData.Loading || balanceType is NetworkData.Loading -> NetworkData.Loading
                    accounts is NetworkData.Value && balanceType is NetworkData.Value -> NetworkData.Value(
                            AccountsWithBalanceType(accounts.value, balanceType.value.preferredAccountBalanceType)
                    )
                    // settings failed to load, fall back to the plain account balance
                    accounts is NetworkData.Value && balanceType is NetworkData.Failure -> NetworkData.Value(
                            AccountsWithBalanceType(accounts.value, AccountBalanceType.ACCOUNT_BALANCE)
                    )
                    // An accounts failure shows only when neither side is Loading, whatever state
                    // the settings are in. Any other mix, such as Null accounts, gives Null.
                    accounts is NetworkData.Failure -> NetworkData.Failure<AccountsWithBalanceType>(accounts.error)
                    else -> NetworkData.Null
                }
            }

    private val investmentFlags = MutableLiveData<NetworkData<InvestmentFlagsResponse>>()

    private val ddsContracts = MutableLiveData<NetworkData<DdsContractList>>()

    /**
     * If either side is Loading, the result is Loading. If one side fails, the result is partial
     * data, and if both fail, or either is Null, the result is Null.
     */
    val ddsOrInvestment = ddsContracts.combineLatest(investmentFlags).map {
        val contracts = it.first
        val flags = it.second
        when {
            contracts is NetworkData.Loading || flags is NetworkData.Loading -> NetworkData.Loading
            contracts is NetworkData.Value && flags is NetworkData.Value ->
                NetworkData.Value(DdsOrInvestment(contracts.value, flags.value))
            // For example, contracts Failure with flags Value gives DdsOrInvestment(contracts =
            // null, flags), so hasProducts depends on the flags alone.
            contracts is NetworkData.Failure && flags is NetworkData.Value ->
                NetworkData.Value(DdsOrInvestment(investmentFlags = flags.value))
            contracts is NetworkData.Value && flags is NetworkData.Failure ->
                NetworkData.Value(DdsOrInvestment(contracts.value))
            else -> NetworkData.Null
        }
    }

    val accountsViewState = MutableLiveData<CollapsibleViewState>()
    val ddsViewState = MutableLiveData<CollapsibleViewState>()
    val investmentViewState = MutableLiveData<CollapsibleViewState>()
    val loanViewState = MutableLiveData<CollapsibleViewState>()
    val savingsViewState = MutableLiveData<CollapsibleViewState>()

    val processSelectorAction = MutableLiveData<NetworkData<Action>>()
    val detailAction = MutableLiveData<NetworkData<Action>>()

    init {
        // Registration lets onEvent receive PaymentProcessedEvent. Pairing it with unregister in
        // onCleared stops the bus from keeping a cleared view model.
        eventBus.register(this)
    }

    private fun advanceViewState(liveData: MutableLiveData<CollapsibleViewState>) {
        // Only EXPANDED and COLLAPSED have an alternate: EXPANDED becomes VISIBLE and COLLAPSED
        // becomes GONE. VISIBLE, GONE or an unset value leave the LiveData untouched, so repeated
        // calls change each state at most once.
        liveData.value?.getAlternate()?.let { viewState -> liveData.value = viewState }
    }

    fun advanceAllViewStates() {
        advanceViewState(accountsViewState)
        advanceViewState(ddsViewState)
        advanceViewState(investmentViewState)
        advanceViewState(loanViewState)
        advanceViewState(savingsViewState)
    }

    fun startAccountOpenProcessFromList() = runAndPost(accountOpenAction) { api.getAccountService().startAccountOpenProcessFromList() }

    fun animateAccounts() = resetCollapsibleState(accountsViewState)
    fun animateLoan() = resetCollapsibleState(loanViewState)
    fun animateInvestment() = resetCollapsibleState(investmentViewState)
    fun animateDds() = resetCollapsibleState(ddsViewState)
    fun animateSavings() = resetCollapsibleState(savingsViewState)

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so refreshAll runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PaymentProcessedEvent) = refreshAll()

    fun loadDdsContractList() {
        // No fetch happens once the contracts are held as a value, so later refreshAll calls do
        // not reload them.
        if (ddsContracts.value.isValue) {
            return
        }
        runAndPost(ddsContracts) { api.getDdsService().contracts }
    }

    fun loadInvestmentFlags() {
        // Same guard as for the contracts: once the flags are held as a value, refreshAll does not
        // fetch them again.
        if (investmentFlags.value.isValue) {
            return
        }
        runAndPost(investmentFlags) { api.getInvestmentService().flags() }
    }

    /**
     * This shares detailAction with loadShowTrackingDetail, so observers see whichever request
     * posts last.
     */
    fun loadOfferDetail(consultationState: String) = runAndPost(detailAction) {
        api.getLoanService().showProcessedRequest(LoanProcessedReqRequest().also {
            it.consultationState = consultationState
        })
    }

    fun loadProcessSelectorAction() = runAndPost(processSelectorAction) { api.getLoanService().startLoanRequestProcess() }

    fun loadShowTrackingDetail(consultationId: String) = runAndPost(detailAction) {
        api.getLoanService().showTrackingDetail(LoanTrackingIdRequest().also { it.consultationId = consultationId })
    }

    /**
     * Accounts and settings are reloaded unconditionally. The DDS and investment loads skip
     * themselves when their data is already held as values.
     */
    fun refreshAll() {
        dataStore.reloadAccounts()
        dataStore.reloadUserSettings()
        loadDdsContractList()
        loadInvestmentFlags()
    }
}
