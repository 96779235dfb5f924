package sk.tb.ib.tatraandroid.movements.account_movements.account_movement_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.tb.ib.tatraandroid.api.service.rest.RestGenericFormService
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.mobapp.account.service.AccountService
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountMovementFilter
import sk.tb.mobapp.account.types.GetMovementRequest
import sk.tb.mobapp.card.service.CardService
import sk.tb.mobapp.card.types.detail.DebitCardClickToClaimRequest
import sk.tb.mobapp.card.types.movement.DebitCardMovementsFilter
import sk.tb.mobapp.co2footprint.service.Co2FootprintService
import sk.tb.mobapp.co2footprint.types.Co2FootprintAccountTransactionId
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionDetailRequest
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionDetailResponse
import sk.tb.mobapp.types.common.movements.AccountMovement
import sk.tb.mobapp.types.common.movements.AccountMovementCard
import sk.tb.mobapp.types.common.movements.Iban
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.mobapp.types.forms.actions.SubmitFormResponse

/**
 * The loaded account with the IBAN, or null (also while the accounts are not loaded).
 */
fun AppDataStore.findAccountByIban(iban: Iban): AccountBalanceBase? =
    (accountBalances().value as? NetworkData.Value)?.value?.accounts?.find { it.iban == iban }

/**
 * One movement of an account: its account and the movement (found among the account's movements
 * from the movement's date), its carbon footprint, and the forms that its actions submit.
 */
class AccountMovementDetailViewModel(
    private val movementRepository: AccountService,
    private val carbonFootprintRepository: Co2FootprintService,
    private val formRepository: RestGenericFormService,
    private val cardRepository: CardService,
) : ViewModel() {

    interface IAccountMovementDetailVM {
        fun onMovementLoaded(accountBalance: AccountBalanceBase, movement: AccountMovement)
        fun onError(throwable: Throwable, entityId: String)
    }

    private var listener: IAccountMovementDetailVM? = null
    private var movement: AccountMovement? = null
    private val progress = MutableLiveData<NetworkData<Unit>>(NetworkData.Null)
    private val submitResult = MutableLiveData<NetworkData<SubmitFormResponse>>(NetworkData.Null)
    private val carbonFootprint = MutableLiveData<NetworkData<Co2FootprintTransactionDetailResponse>>()

    fun setListener(listener: IAccountMovementDetailVM?) {
        this.listener = listener
    }

    fun movement(): AccountMovement? = movement

    fun progress(): LiveData<NetworkData<Unit>> = progress

    fun submitResult(): LiveData<NetworkData<SubmitFormResponse>> = submitResult

    fun carbonFootprint(): LiveData<NetworkData<Co2FootprintTransactionDetailResponse>> = carbonFootprint

    /**
     * Loads the account (the store's, else the server's balances) and the movement with the id;
     * the result goes to the listener. showProgress also shows the progress while it loads.
     */
    fun loadMovement(fragment: ProjectBaseFragment, accountId: TBAccountId?, movementId: Long, fromDate: Date?, showProgress: Boolean) {
        val storedAccount = fragment.appDataStore.findAccount(accountId)
        if (showProgress) progress.value = NetworkData.Loading
        viewModelScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    val account = storedAccount
                        ?: movementRepository.getAccountBalances().accounts.orEmpty().first { it.accountId == accountId }
                    val filter = AccountMovementFilter().apply { dateFrom = fromDate }
                    account to movementRepository.getListOfMovements(accountId, filter).movements.orEmpty()
                        .first { it.movementId == movementId }
                }
            }
            progress.value = NetworkData.Null
            result.onSuccess { (account, loaded) ->
                movement = loaded
                listener?.onMovementLoaded(account, loaded)
            }.onFailure {
                listener?.onError(it, movementId.toString())
            }
        }
    }

    fun requestCarbonFootprint(movementId: Long) {
        launchInto(carbonFootprint) {
            carbonFootprintRepository.getTransactionDetail(
                Co2FootprintTransactionDetailRequest().apply {
                    transactionId = Co2FootprintAccountTransactionId(movementId)
                }
            )
        }
    }

    /**
     * The movement's detail form, on the day of the loaded movement; its action comes through
     * submitResult.
     */
    fun submitMovementForm(movementId: Long, accountId: TBAccountId?, filter: AccountMovementFilter) {
        val request = GetMovementRequest().apply {
            this.accountId = accountId
            date = movement?.postingDate
            this.movementId = movementId
        }
        launchInto(submitResult) { movementRepository.getMovement(request) }
    }

    /**
     * The loaded card movement's claim; the action that the bank answers comes through
     * submitResult.
     */
    fun claimMovement() {
        val card = movement as AccountMovementCard
        val request = DebitCardClickToClaimRequest().apply {
            transactionId = card.movementId
            filter = DebitCardMovementsFilter().apply {
                dateFrom = card.postingDate
                dateTo = card.postingDate
            }
        }
        launchInto(submitResult) { SubmitFormResponse().apply { action = cardRepository.debitCardClickToClaim(request) } }
    }
}
