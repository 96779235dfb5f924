/*
 * Collects the accounts and cards that can carry BMail rules into one payer list, loads the BMail
 * list of a chosen payer, and starts and commits create, update and delete operations. observeData
 * must run first, because it wires the data-store streams and both private list loaders to the
 * handlers below. Account and card results are paired through the readyToEmit toggle, so
 * payersData gets one merged list per pair of callbacks. selectPayer sets the current payer, then
 * either reuses the list cached in dataStore or loads a fresh one, and list responses are wrapped
 * with that payer and cached again.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveData
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveDataLoader
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.bmailForAccount.service.BMailForAccountService
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCreateInitRequest
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCriterion
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountDeactivateRequest
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountListRequest
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountListResponse
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountUpdateInitRequest
import sk.tb.mobapp.bmailForCc2.service.BMailForCcService2
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCreateRequest2
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCriterion2
import sk.tb.mobapp.bmailForCc2.types.BMailForCcDeleteRequest2
import sk.tb.mobapp.bmailForCc2.types.BMailForCcListRequest2
import sk.tb.mobapp.bmailForCc2.types.BMailForCcListResponse2
import sk.tb.mobapp.bmailForCc2.types.BMailForCcUpdateRequest2
import sk.tb.mobapp.card.types.list.Card
import sk.tb.mobapp.settings.types.UserSettings
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.GenericInitResult
import sk.tb.mobapp.types.InitResult
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * A ViewModel that prepares BMail data for accounts and cards.
 * Also, serves for saving and deleting data to [BMailForAccountService] or [BMailForCcService2]
 *
 * @param dataStore The DataStore to be used for LiveData emitting of [bmailListData]
 * @param accountService A service for accounts
 * @param cardService A service for cards
 * @param forceAlterAllowed If true, will ignore accountFlags for isBmailAlterAllowed
 */
class BMailViewModel(
    private val dataStore: AppDataStore,
    private val accountService: BMailForAccountService,
    private val cardService: BMailForCcService2,
    private val forceAlterAllowed: Boolean = true
) : ViewModel() {
    /**
     * Set only by setActiveFilter from observed user settings, so it stays false until settings
     * arrive.
     */
    var isActiveCardsOnly = false
        private set
    /**
     * Must be set by selectPayer before any list response arrives, since onAccountBMails and
     * onCardBMails read it when building the wrapper.
     */
    private lateinit var payer: PayerBase
    /**
     * Flips on every account, card or payer-error callback, and the list is posted only on the
     * second of each pair. Example: accounts arrive (false becomes true, nothing posted), then
     * cards arrive (list of both posted, cleared, true becomes false).
     */
    private var readyToEmit = false
    val payersData = ErrorableLiveData<List<PayerBase>>()
    val bmailListData = ErrorableLiveData<BMailListWrapper>()
    val saveLoader = ErrorableLiveDataLoader<InitResult>()
    val removeLoader = ErrorableLiveDataLoader<GenericInitResult>()
    val commitLoader = ErrorableLiveDataLoader<Unit>()

    /**
     * Observed in observeData. Responses go to onAccountBMails or onCardBMails, and errors go to
     * bmailListData.
     */
    private val accountListLoader = ErrorableLiveDataLoader<BMailForAccountListResponse>()
    private val cardListLoader = ErrorableLiveDataLoader<BMailForCcListResponse2>()
    /**
     * We will be chaining a query for loading of payers, depending on their type
     * Holds all accounts or cards
     */
    private val payers = mutableListOf<PayerBase>()

    /**
     * Second step of an account BMail deactivation, taking the operation id of an earlier init
     * call.
     */
    fun commitDeactivateAccountBMail(id: OperationId) {
        commitLoader.bind {
            accountService.commitDeactivateBMailForAccount(CommitRequest(id))
            // Discards the service result so both commit methods fit the Unit loader.
            Unit
        }
    }

    fun commitDeleteCardBMail(id: OperationId) {
        commitLoader.bind {
            cardService.commitDeleteBMailForCc(CommitRequest(id))
            Unit
        }
    }

    private fun loadAccountBMails(payer: PayerBase) {
        accountListLoader.bind {
            val request = BMailForAccountListRequest()
            // A payer without an account sends a null account id.
            request.setAccountId(payer.account?.accountId)
            accountService.listBMailsForAccount(request)
        }
    }

    private fun loadCardBMails(payer: PayerBase) {
        cardListLoader.bind {
            val request = BMailForCcListRequest2()
            // A payer without a card falls back to card id 0.
            request.setCardId(payer.card?.cardId ?: 0L)
            cardService.listBMailsForCc(request)
        }
    }

    private fun onAccountBalances(result: AccountBalanceResult?) {
        result?.accounts?.forEach {
            // With the default forceAlterAllowed of true, only the view flag decides whether an
            // account is listed.
            if (it.isBmailViewAllowed && (it.isBmailAlterAllowed || forceAlterAllowed))
                payers += PayerBase(it)
        }
        if (readyToEmit) {
            // toList posts a copy, so the clear below leaves the emitted list intact and the next
            // pair starts empty.
            payersData.postData(payers.toList())
            payers.clear()
        }
        readyToEmit = !readyToEmit
    }

    private fun onListError(e: Throwable) {
        bmailListData.postError(e)
    }

    private fun onAccountBMails(response: BMailForAccountListResponse?) {
        response?.let {
            // Uses whatever payer is current when the response arrives, not the one the request
            // was built from.
            val wrapper = BMailListWrapper(payer,
                response.list.map { BMailAccountItem(it) }, response.mainPhone
            )
            bmailListData.postData(wrapper)
            // Cached so a later selectPayer for the same payer can skip the network call.
            dataStore.setBMailList(wrapper)
        }
    }

    private fun onCardBMails(response: BMailForCcListResponse2?) {
        response?.let {
            val wrapper = BMailListWrapper(payer, response.bmailCriteria.map { BMailCreditCardItem(it) }, response.mainPhone)
            bmailListData.postData(wrapper)
            dataStore.setBMailList(wrapper)
        }
    }

    private fun onCards(list: List<Card>?) {
        list?.forEach {
            // A null anywhere in the permission chain counts as not manageable.
            if (it.creditAdditional?.creditCardPermissions?.isBmailManagable == true)
                payers += PayerBase(it)
        }
        if (readyToEmit) {
            payersData.postData(payers.toList())
            payers.clear()
        }
        readyToEmit = !readyToEmit
    }

    private fun onPayersError(e: Throwable) {
        //we expect Chained errors
        if (readyToEmit) {
            // Reached only on the second callback of a pair. If the other source produced payers,
            // they are posted and this error is dropped. Only when nothing was collected does the
            // error reach payersData. Example: 3 accounts arrive, then cards fail, so 3 payers are
            // posted.
            if (payers.isNotEmpty()) {
                payersData.postData(payers.toList())
                payers.clear()
            } else
                payersData.postError(e)
        }
        // Errors advance the toggle like data does, so the pairing stays aligned.
        readyToEmit = !readyToEmit
    }

    private fun setActiveFilter(settings: UserSettings?) {
        // Null settings mean inactive cards are treated as shown, so the filter is off.
        isActiveCardsOnly = settings != null && !settings.isShowingInactiveCreditCards
    }

    /**
     * Selects a payer and loads its BMails, reusing the cached list if it belongs to the same payer
     */
    fun selectPayer(payer: PayerBase) {
        // Stored before the cache check so that both the cached and the loading path use this
        // payer.
        this.payer = payer
        //Check if relevant data is same
        dataStore.getBMailList()?.let {
            // A cached list for another payer is ignored and a fresh load follows.
            if (it.isForPayer(payer)) {
                bmailListData.postData(it)
                return
            }
        }

        when (payer.type) {
            // Every type other than ACCOUNT is loaded as a card.
            PayerBase.Type.ACCOUNT -> loadAccountBMails(payer)
            else -> loadCardBMails(payer)
        }
    }

    /**
     * Reselects the given payer
     * Uses the same payer, only ensures that data set is refreshed and reloaded
     */
    fun reselectPayer(payer: PayerBase) {
        // Clearing the cache forces selectPayer past the reuse branch into a network load.
        dataStore.setBMailList(null)
        selectPayer(payer)
    }

    /**
     * Forces the DataStore to refresh balances and cards
     */
    fun refreshAll() {
        // New emissions feed the observers from observeData, so the accounts and cards pair is
        // merged again.
        dataStore.reloadAccounts()
        dataStore.invalidateCards()
    }

    fun createAccountBMail(id: TBAccountId, criterion: BMailForAccountCriterion) {
        saveLoader.bind {
            val request = BMailForAccountCreateInitRequest()
            request.setAccountId(id)
            request.setCriterion(criterion)
            accountService.initCreateBMailForAccount(request)
        }
    }

    /**
     * Only the init step. commitDeactivateAccountBMail completes it with the returned operation
     * id.
     */
    fun deactivateAccountBMail(id: TBAccountId, bmailId: Long) {
        //NOTE!!! Deactivate or delete
        val request = BMailForAccountDeactivateRequest()
        request.setAccountId(id)
        request.setBmailId(bmailId)
        removeLoader.bind {
            accountService.initDeactivateBMailForAccount(request)
        }
    }

    fun updateAccountBMail(id: TBAccountId, criterion: BMailForAccountCriterion) {
        saveLoader.bind {
            val request = BMailForAccountUpdateInitRequest()
            request.setAccountId(id)
            request.setCriterion(criterion)
            accountService.initUpdateBMailForAccount(request)
        }
    }

    /**
     * Card BMails carry no separate id here, so the card id plus criterion identify the rule.
     */
    fun createCardBMail(cardId: Long, criterion: BMailForCcCriterion2) {
        saveLoader.bind {
            val request = BMailForCcCreateRequest2()
            request.setCardId(cardId)
            request.setCriterion(criterion)
            cardService.initCreateBMailForCc(request)
        }
    }

    fun deleteCardBMail(cardId: Long, criterion: BMailForCcCriterion2) {
        removeLoader.bind {
            val request = BMailForCcDeleteRequest2()
            request.setCardId(cardId)
            request.setCriterion(criterion)
            cardService.initDeleteBMailForCc(request)
        }
    }

    /**
     * The old criterion identifies the rule to replace and the new one is its content.
     */
    fun updateCardBMail(cardId: Long,
                        oldCriterion: BMailForCcCriterion2,
                        newCriterion: BMailForCcCriterion2) {
        saveLoader.bind {
            val request = BMailForCcUpdateRequest2()
            request.setCardId(cardId)
            request.setOldCriterion(oldCriterion)
            request.setNewCriterion(newCriterion)
            cardService.initUpdateBMailForCc(request)
        }
    }

    /**
     * Observes user settings, payers and BMail lists for the given owner
     */
    fun observeData(owner: LifecycleOwner) {
        // Settings errors are ignored, so the filter keeps its last value.
        dataStore.observeUserSettings(owner, object: SimpleObserver<UserSettings?>() {
            override fun onError(e: Throwable) {}
            override fun onData(res: UserSettings?) { setActiveFilter(res) } })
        // Both payer sources share onPayersError, so their successes and failures all count toward
        // the same toggle.
        dataStore.observeAccountBalance(owner, object: SimpleObserver<AccountBalanceResult>() {
            override fun onError(e: Throwable) { onPayersError(e) }
            override fun onData(res: AccountBalanceResult?) { onAccountBalances(res) } } )
        dataStore.observeCards(owner, object: SimpleObserver<List<Card>?>() {
            override fun onError(e: Throwable) { onPayersError(e) }
            override fun onData(res: List<Card>?) { onCards(res) } })

        // Both list loaders report errors through bmailListData, so the screen sees one error path
        // whichever payer type failed.
        accountListLoader.liveData.subscribe(owner, object: SimpleObserver<BMailForAccountListResponse>() {
            override fun onError(e: Throwable) { onListError(e) }
            override fun onData(res: BMailForAccountListResponse?) { onAccountBMails(res) } })

        cardListLoader.liveData.subscribe(owner, object: SimpleObserver<BMailForCcListResponse2>() {
            override fun onError(e: Throwable) { onListError(e) }
            override fun onData(res: BMailForCcListResponse2?) { onCardBMails(res) } })
    }
}
