/*
 * Holds the state of a card detail screen that can show one or several cards, and makes the card
 * service calls that fill that state. Each kind of state lives in a map from card id to a
 * MutableLiveData that is created on first access, so observers of one card keep the same object
 * across reloads. Detail loads go through loadCardRequest on the IO dispatcher.
 * syncCardDetailWithGooglePayWallet then attaches a Google Pay state, reading token status through
 * the TapAndPay client when the card is in the wallet. EventBus events, registered in init and
 * unregistered in onCleared, force a reload of the selected card, and the commit flows reload the
 * detail when they finish.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.CREATE_WALLET_REQUEST_CODE
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.GooglePayAddedState
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.GooglePayCardState
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.GooglePayNotAddedState
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.TokenStatusResult
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.fetchDeviceId
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.fetchTokenStatus
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.fetchWalletId
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.requestPushTokenize
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.Update
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.loading
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.runRequest
import sk.tb.ib.tatraandroid.common.toFailure
import sk.tb.ib.tatraandroid.common.wrapValue
import sk.tb.ib.tatraandroid.common.wrapValueWithUpdate
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.event.AutopaymentChanged
import sk.tb.ib.tatraandroid.event.AutopaymentDeleted
import sk.tb.ib.tatraandroid.event.CardDetailRefresh
import sk.tb.ib.tatraandroid.event.InvalidateCardsEvent
import sk.tb.ib.tatraandroid.livedata.notifyChanged
import sk.tb.ib.tatraandroid.utils.CreditCardsHelper
import sk.tb.ib.tatraandroid.utils.isGooglePlayServicesAvailable
import sk.tb.mobapp.card.service.CardService
import sk.tb.mobapp.card.types.ReplacementCardRequest
import sk.tb.mobapp.card.types.detail.CreditFinishedCycle
import sk.tb.mobapp.card.types.detail.MyDoctorRequest
import sk.tb.mobapp.card.types.detail.MyDoctorScreenType
import sk.tb.mobapp.card.types.settings.CardRenameRequest
import sk.tb.mobapp.card.types.detail.CardDetailRequest
import sk.tb.mobapp.card.types.detail.CardDetailResponse
import sk.tb.mobapp.creditcard2.types.GoogleDevice
import sk.tb.mobapp.creditcard2.types.GooglePayData
import sk.tb.mobapp.creditcard2.types.GooglePayRequest
import sk.tb.mobapp.types.CardRegion
import sk.tb.mobapp.types.CardRegionWrapper
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.cards.CardIdRequest
import sk.tb.mobapp.types.cards.CardType
import strings.E

/**
 * The Context feeds the TapAndPay client and the Play Services check, and it is held for the whole
 * life of the ViewModel.
 */
class CardsViewModel(
  private val cardService: CardService,
  val dataStore: AppDataStore,
  private val eventBus: EventBus,
  val context: Context,
) : ViewModel() {

  // ---------------------------------------------------------------------------
  // Lazy / top-level properties
  // ---------------------------------------------------------------------------

  val tapAndPayClient: TapAndPayClient by lazy { TapAndPay.getClient(context) }

  /**
   * Holds a SelectionItem, as refreshSelectedCard casts it. The bus events only trigger a reload
   * when this item resolves to a card.
   */
  val selectedCard = MutableLiveData<Any>()

  /** The id of the card that the screen is asked to show; the pager turns to it. */
  val selectCardRequest = MutableLiveData<Long>()
  /**
   * Unlike the per-id maps, this and replaceCardAction are single LiveData objects that every card
   * shares, so a later request overwrites the result of an earlier one.
   */
  val myDoctorAction = MutableLiveData<Any>()
  val replaceCardAction = MutableLiveData<Any>()

  // ---------------------------------------------------------------------------
  // Per-card-id HashMaps for LiveData
  // ---------------------------------------------------------------------------

  private val cardDetailData = hashMapOf<Long?, MutableLiveData<Any>>()
  /**
   * Holds CreditFinishedCycle values, not NetworkData. Each entry starts at
   * CreditCardsHelper.initialFinishedCycle() and is replaced through updateCreditCycle.
   */
  private val creditCardsData = hashMapOf<Long?, MutableLiveData<Any>>()
  private val blockCardData = hashMapOf<Long?, MutableLiveData<Any>>()
  private val renameInitData = hashMapOf<Long?, MutableLiveData<Any>>()
  private val renameCommitData = hashMapOf<Long?, MutableLiveData<Any>>()
  private val addressChangeData = hashMapOf<Long?, MutableLiveData<Any>>()
  /**
   * Shared by the walletId/deviceId preparation, by startGooglePayTokenize and by
   * refreshCardDetail, which notifies it on every refresh.
   */
  private val pushProvisioningData = hashMapOf<Long?, MutableLiveData<Any>>()
  /**
   * The init and commit steps of the same operation have separate maps. A commit notifies its init
   * entry before it runs.
   */
  private val unblockInitData = hashMapOf<Long?, MutableLiveData<Any>>()
  private val unblockCommitData = hashMapOf<Long?, MutableLiveData<Any>>()
  private val activateInitData = hashMapOf<Long?, MutableLiveData<Any>>()
  private val activateCommitData = hashMapOf<Long?, MutableLiveData<Any>>()

  // ---------------------------------------------------------------------------
  // Init
  // ---------------------------------------------------------------------------

  init {
    // Registration happens when the ViewModel is created and is paired with unregister in
    // onCleared. Without the unregister, the bus would keep delivering events to a cleared
    // instance.
    eventBus.register(this)
  }

  // ---------------------------------------------------------------------------
  // Map accessors
  // ---------------------------------------------------------------------------

  fun getCardDetailMap(): HashMap<Long?, MutableLiveData<Any>> = cardDetailData

  /**
   * These accessors return the backing maps themselves, not copies, so callers see and can change
   * the same entries the getters create.
   */
  fun getCreditCardsMap(): HashMap<Long?, MutableLiveData<Any>> = creditCardsData

  fun getUnblockMap(): HashMap<Long?, MutableLiveData<Any>> = unblockInitData

  fun getActivateInitMap(): HashMap<Long?, MutableLiveData<Any>> = activateInitData

  // ---------------------------------------------------------------------------
  // EventBus subscribers
  // ---------------------------------------------------------------------------

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: InvalidateCardsEvent) {
    // All four handlers run on the main thread and do the same thing: a forced reload of the
    // selected card's detail with the loader shown.
    refreshSelectedCard()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: AutopaymentDeleted) {
    refreshSelectedCard()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: AutopaymentChanged) {
    refreshSelectedCard()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: CardDetailRefresh) {
    refreshSelectedCard()
  }

  // ---------------------------------------------------------------------------
  // Private helpers
  // ---------------------------------------------------------------------------

  /**
   * Fetches the token status of every Google device in [wrapper]'s card detail.
   *
   * Returns a [GooglePayCardState]:
   * - [GooglePayCardState.Added] wrapping [GooglePayAddedState.ADDED] or
   *   [GooglePayAddedState.ADDED_AS_DEFAULT] if any token is active
   * - [GooglePayCardState.NotAdded] wrapping [GooglePayNotAddedState.NOT_ADDED] otherwise
   */
  private suspend fun loadGooglePayTokenStates(
    wrapper: CardWrapper,
    coroutineScope: CoroutineScope,
  ): GooglePayCardState {
    // If no device has a token reference id, the result list is empty, anyActive is false, and the
    // card reports NOT_ADDED.
    val devices = wrapper.card.response.detail.googleDevices
    val results = getTokenStates(devices, coroutineScope)
    val anyActive = results.any { it is TokenStatusResult.Active }
    return if (anyActive) {
      // With tokens Active(active=false) and Active(active=true), findLast matches the second one
      // and the card is ADDED_AS_DEFAULT. With only Active(active=false), defaultToken is null and
      // the card is ADDED.
      val defaultToken = results.findLast { it is TokenStatusResult.Active && it.active }
      val addedState = if (defaultToken != null) {
        GooglePayAddedState.ADDED_AS_DEFAULT
      } else {
        GooglePayAddedState.ADDED
      }
      GooglePayCardState.Added(addedState)
    } else {
      GooglePayCardState.NotAdded(GooglePayNotAddedState.NOT_ADDED)
    }
  }

  /**
   * Only an explicit NotAdded(SYNCHRONIZING) counts. refreshCardDetail uses this test to choose
   * between token polling and the ordinary wallet sync.
   */
  private fun isGooglePaySynchronizing(result: GooglePayCardState): Boolean {
    return result is GooglePayCardState.NotAdded &&
      result.state == GooglePayNotAddedState.SYNCHRONIZING
  }

  private suspend fun getTokenStates(
    devices: List<GoogleDevice>,
    coroutineScope: CoroutineScope,
  ): List<TokenStatusResult> {
    val deferred = mutableListOf<Deferred<TokenStatusResult>>()
    // Devices without a tokenReferenceId are skipped, so the result can be shorter than the device
    // list. The results keep device order.
    for (device in devices) {
      device.tokenReferenceId?.let { refId ->
        deferred.add(
          coroutineScope.async {
            // Each status fetch runs as its own async child of the caller's scope, so all fetches
            // proceed concurrently.
            tapAndPayClient.fetchTokenStatus(refId)
          },
        )
      }
    }
    // awaitAll fails as soon as any fetch fails. Otherwise it returns after every fetch has
    // completed.
    return deferred.awaitAll()
  }

  // ---------------------------------------------------------------------------
  // LiveData getters
  // ---------------------------------------------------------------------------

  fun getBlockCardData(id: Long?): MutableLiveData<Any> {
    // getOrPut creates the entry on the first request and returns that same instance afterwards. A
    // null id gets its own entry, because the keys are nullable.
    return blockCardData.getOrPut(id) {
      MutableLiveData<Any>(NetworkData.Null)
    }
  }

  fun getCreditCardsData(cardId: Long?): MutableLiveData<Any> {
    // Credit cycle entries start from the helper's initial cycle rather than NetworkData.Null,
    // because they hold a cycle value, not a request state.
    return creditCardsData.getOrPut(cardId) { MutableLiveData<Any>(CreditCardsHelper.initialFinishedCycle()) }
  }

  fun getCardDetailData(id: Long?): MutableLiveData<Any> {
    return cardDetailData.getOrPut(id) { MutableLiveData<Any>(NetworkData.Null) }
  }

  fun getAddressChangeData(cardId: Long?): MutableLiveData<Any> {
    return addressChangeData.getOrPut(cardId) { MutableLiveData<Any>(NetworkData.Null) }
  }

  fun getRenameCommitData(cardId: Long?): MutableLiveData<Any> {
    return renameCommitData.getOrPut(cardId) { MutableLiveData<Any>(NetworkData.Null) }
  }

  fun getRenameInitData(cardId: Long?): MutableLiveData<Any> {
    return renameInitData.getOrPut(cardId) { MutableLiveData<Any>(NetworkData.Null) }
  }

  fun getUnblockCommitData(cardId: Long?): MutableLiveData<Any> {
    return unblockCommitData.getOrPut(cardId) { MutableLiveData<Any>(NetworkData.Null) }
  }

  fun getUnblockInitData(cardId: Long?): MutableLiveData<Any> {
    return unblockInitData.getOrPut(cardId) { MutableLiveData<Any>(NetworkData.Null) }
  }

  // ---------------------------------------------------------------------------
  // Private request helper
  // ---------------------------------------------------------------------------

  /**
   * Returns the current value of [liveData] while it is loading, or when it
   * already holds a value and [refresh] is false; otherwise fetches the card
   * detail from the network.
   *
   * [loadingState] is set on the liveData before launching the network call.
   */
  @Suppress("TooGenericExceptionCaught")
  private suspend fun loadCardRequest(
    liveData: MutableLiveData<Any>,
    id: Long,
    refresh: Boolean,
    loadingState: () -> Any,
  ): NetworkData<CardWrapper>? {
    // The work runs on IO, which is why the loading state goes out through postValue rather than a
    // direct set.
    return withContext(Dispatchers.IO) {
      try {
        val cachedData = liveData.value as NetworkData<*>?
        if (!cachedData.isLoading && (refresh || !cachedData.isValue)) {
          // The loading state is posted before the request so observers see it during the call.
          // loadCardDetail passes NetworkData.Loading, and refreshCardDetail passes the old card
          // marked Update.Running.
          liveData.postValue(loadingState())
          val request = CardDetailRequest()
          request.id = id
          request.isForceRefresh = refresh
          // The fetched card is returned, not posted. Each caller decides what to post, usually
          // after adding a Google Pay state.
          NetworkData.Value(cardService.getDetail(request).createCard().wrapValue().value.let { CardWrapper(it) })
        } else {
          liveData.value as NetworkData<CardWrapper>?
        }
      } catch (e: Exception) {
        // Any failure, including createCard rejecting a response, is returned as a Failure and is
        // not posted here.
        e.toFailure()
      }
    }
  }

  private fun refreshSelectedCard() {
    val cardItem = selectedCard.value as SelectionItem?
    if (cardItem != null) {
      val card = cardItem.asCard()
      if (card != null) {
        // showLoader=true makes loadCardRequest fetch even when a value is already cached.
        refreshCardDetail(card.cardId, showLoader = true)
      }
    }
  }

  private suspend fun scheduleDelayedCardRefresh(
    waitingState: Any,
    id: Long,
  ) {
    // The card is shown as synchronizing and then refreshed once after SYNCHRONIZING_DELAY_MS. The
    // override passed is NOT_ADDED, not SYNCHRONIZING, so that refresh takes the ordinary sync
    // path and does not schedule another delay.
    getCardDetailData(id).postValue(waitingState)
    delay(SYNCHRONIZING_DELAY_MS)
    refreshCardDetail(id, GooglePayCardState.NotAdded(GooglePayNotAddedState.NOT_ADDED), true)
  }

  private fun syncCardDetailWithGooglePayWallet(
    post: MutableLiveData<Any>,
    card: CardWrapper,
    coroutineScope: CoroutineScope,
  ) {
    // Launched in the caller's scope. Each branch posts the card with a Google Pay state, and the
    // checks are ordered so the first match wins.
    coroutineScope.launch {
      val detail = card.card.response.detail
      // First check if Google Play Services are available - this takes priority over other checks
      if (!isGooglePlayServicesAvailable(context)) {
        post.postValue(
          card.copy(
            googleState = GooglePayCardState.NotAdded(
              GooglePayNotAddedState.UNSUPPORTED(detail.googleNotSupportedReason),
            ),
          ).wrapValue(),
        )
      } else if (!detail.isGooglePaySupported) {
        // The backend reports the card as unsupported, so its reason is shown even though Play
        // Services are present.
        post.postValue(
          card.copy(
            googleState = GooglePayCardState.NotAdded(
              GooglePayNotAddedState.UNSUPPORTED(detail.googleNotSupportedReason),
            ),
          ).wrapValue(),
        )
      } else if (detail.isInGooglePay &&
        detail.googleDevices.isNotEmpty()
      ) {
        // LOADING is posted first so the screen has a state while the token status calls run. The
        // final state then replaces it.
        post.postValue(
          card.copy(
            googleState = GooglePayCardState.NotAdded(GooglePayNotAddedState.LOADING),
          ).wrapValue(),
        )
        val tokenState = loadGooglePayTokenStates(card, this@launch)
        post.postValue(card.copy(googleState = tokenState).wrapValue())
      } else {
        // Reached when the card is not in Google Pay or has no listed devices. No token lookup is
        // made.
        post.postValue(
          card.copy(
            googleState = GooglePayCardState.NotAdded(GooglePayNotAddedState.NOT_ADDED),
          ).wrapValue(),
        )
      }
    }
  }

  fun getPushProvisioningData(id: Long?): MutableLiveData<Any> =
    pushProvisioningData.getOrPut(id) { MutableLiveData<Any>(NetworkData.Null) }

  fun getActivateCommitData(id: Long?) = activateCommitData.getOrPut(id) { MutableLiveData<Any>(NetworkData.Null) }

  fun getActivateInitData(id: Long?) = activateInitData.getOrPut(id) { MutableLiveData<Any>(NetworkData.Null) }

  fun selectCard(cardId: Long) {
    // Sets the value directly, so the call must come from the main thread.
    selectCardRequest.value = cardId
  }

  /** The request code of the wallet creation that createWalletResult reads back. */
  fun walletRequest(): Int = CREATE_WALLET_REQUEST_CODE

  fun saveCardType(type: CardType) {
    // Stores the card type in the app data store; nothing in this class reads it back.
    dataStore.setCardType(type)
  }

  fun loadMyDoctorAction(
    id: Long,
    type: MyDoctorScreenType,
  ) {
    // The request and its result go into the shared myDoctorAction LiveData through runRequest.
    runRequest(this, myDoctorAction) {
      val request = MyDoctorRequest()
      request.cardId = id
      request.screen = type
      cardService.getMyDoctorScreen(request)
    }
  }

  fun loadReplaceCardAction(id: Long) {
    runRequest(this, replaceCardAction) {
      val request = ReplacementCardRequest()
      request.cardId = id
      cardService.startReplacementCardApplication(request)
    }
  }

  /**
   * Fetches walletId and deviceId, then passes them to the API call.
   */
  fun prepareForPushProvisioning(id: Long) {
    // The wallet id and the device id are fetched one after the other. If either lookup throws,
    // the failure is posted to the push provisioning data and the backend request is never sent.
    viewModelScope.launch {
      try {
        val request = GooglePayRequest()
        request.cardId = id
        request.walletId = tapAndPayClient.fetchWalletId()
        request.deviceId = tapAndPayClient.fetchDeviceId()
        runRequest(this@CardsViewModel, getPushProvisioningData(id)) {
          cardService.getDataForGooglePay(request)
        }
      } catch (e: Exception) {
        getPushProvisioningData(id).postValue(e.toFailure<Any>())
      }
    }
  }

  /**
   * Reloads card detail, then syncs with Google Pay wallet.
   *
   * @param id               Card id.
   * @param googleState      Override Google Pay state for the loading placeholder.
   * @param showLoader       Whether to force a network refresh of the card detail.
   */
  fun refreshCardDetail(
    id: Long,
    googleState: GooglePayCardState? = null,
    showLoader: Boolean = false,
  ) {
    getPushProvisioningData(id).notifyChanged()
    // The refresh path is used only when this card already holds a Value. A card that is null,
    // loading or failed falls through to a plain loadCardDetail with no forced refresh.
    val data = getCardDetailData(id).value as NetworkData<CardWrapper>?
    if (data is NetworkData.Value<CardWrapper>) {
      data.let { currentValue ->
        viewModelScope.launch {
          // The placeholder keeps the current card. Any non-null googleState turns the placeholder
          // into SYNCHRONIZING, whatever state was passed in.
          val result = loadCardRequest(getCardDetailData(id), id, showLoader) {
            val loadingWrapper = currentValue.value.copy(
              googleState = if (googleState != null) {
                GooglePayCardState.NotAdded(GooglePayNotAddedState.SYNCHRONIZING)
              } else {
                currentValue.value.googleState
              },
            )
            currentValue.copy(loadingWrapper, Update.Running)
          }
          // A failure sets two values one after the other: first an Error update carrying the
          // throwable, then NotRunning. Both keep the old card with NOT_ADDED.
          if (result is NetworkData.Failure) {
            val notAddedState = GooglePayNotAddedState.NOT_ADDED
            getCardDetailData(id).value =
              currentValue.value.copy(googleState = GooglePayCardState.NotAdded(notAddedState))
                .wrapValueWithUpdate(Update.Error(result.throwable))
            getCardDetailData(id).value =
              currentValue.value.copy(googleState = GooglePayCardState.NotAdded(notAddedState))
                .wrapValueWithUpdate(Update.NotRunning)
            return@launch
          }
          // loadCardRequest can return the cached state when a load is already running. In that
          // case nothing more happens here.
          if (result !is NetworkData.Value) return@launch
          // Example: the caller passes NotAdded(SYNCHRONIZING). If no token is active yet, the
          // card shows SYNCHRONIZING and one delayed refresh follows. If a token is already
          // active, the Added state is posted at once.
          if (googleState != null && isGooglePaySynchronizing(googleState)) {
            val finalState = loadGooglePayTokenStates(result.value, this)
            if (finalState is GooglePayCardState.NotAdded) {
              val waitingState = result.value
                .copy(googleState = GooglePayCardState.NotAdded(GooglePayNotAddedState.SYNCHRONIZING))
                .wrapValue()
              // This suspends the launched coroutine for the delay, so the follow-up refresh runs
              // in the same coroutine.
              scheduleDelayedCardRefresh(waitingState, id)
            } else {
              getCardDetailData(id).postValue(
                result.value.copy(googleState = finalState).wrapValue(),
              )
            }
          } else {
            syncCardDetailWithGooglePayWallet(getCardDetailData(id), result.value, this)
          }
        }
      }
    } else {
      loadCardDetail(id)
    }
  }

  fun startGooglePayTokenize(
    activity: BaseActivity,
    card: CardWrapper,
    data: GooglePayData,
  ) {
    // Loading is posted before the tokenize request, which is started through the given activity.
    getPushProvisioningData(card.cardId).postValue(NetworkData.Loading)
    tapAndPayClient.requestPushTokenize(activity, card.card.response, data)
  }

  fun unblockCardCommit(
    operationId: OperationId,
    id: Long,
  ): Job = viewModelScope.launch {
    // The init entry is notified before the commit starts, on the main thread.
    getUnblockInitData(id).notifyChanged()
    withContext(Dispatchers.IO) {
      val commitData = getUnblockCommitData(id)
      try {
        // Steps in order: post loading, commit the operation, post success, invalidate cached
        // cards, then force a detail reload. The commit throws on failure, so nothing after it
        // runs in that case.
        commitData.postValue(loading<Any>())
        cardService.commitUnblockCard2(CommitRequest(operationId))
        commitData.postValue(Unit.wrapValue())
        dataStore.invalidateCards()
        // loadCardDetail launches its own coroutine, so the commit does not wait for the reload to
        // finish.
        loadCardDetail(id, true)
        commitData.notifyChanged()
      } catch (e: Exception) {
        commitData.postValue(e.toFailure<Any>())
        commitData.notifyChanged()
      }
    }
  }

  fun unblockCardInit(id: Long) {
    runRequest(this, getUnblockInitData(id)) {
      cardService.initUnblockCard2(CardIdRequest(id))
    }
  }

  fun updateCreditCycle(
    id: Long,
    newCycle: CreditFinishedCycle,
  ): LiveData<Any> {
    // postValue is asynchronous, so reading .value on the returned LiveData straight away can
    // still show the previous cycle.
    getCreditCardsData(id).postValue(newCycle)
    return getCreditCardsData(id)
  }

  override fun onCleared() {
    super.onCleared()
    // Unregistering here pairs with the register call in init.
    eventBus.unregister(this)
  }

  /**
   * Follows the same sequence as unblockCardCommit, but uses the activate endpoints and the
   * activate maps.
   */
  fun activateCardCommit(
    operationId: OperationId,
    id: Long,
  ): Job = viewModelScope.launch {
    getActivateInitData(id).notifyChanged()
    withContext(Dispatchers.IO) {
      val commitData = getActivateCommitData(id)
      try {
        commitData.postValue(loading<Any>())
        cardService.commitActivateCard2(CommitRequest(operationId))
        commitData.postValue(Unit.wrapValue())
        dataStore.invalidateCards()
        loadCardDetail(id, true)
        commitData.notifyChanged()
      } catch (e: Exception) {
        commitData.postValue(e.toFailure<Any>())
        commitData.notifyChanged()
      }
    }
  }

  fun activateCardInit(id: Long) {
    runRequest(this, getActivateInitData(id)) {
      cardService.initActivateCard2(CardIdRequest(id))
    }
  }

  /**
   * Blocking needs no separate user step: the operationId from init is passed straight to commit.
   * Unlike the other commits, it does not invalidate cards in the data store.
   */
  fun blockCard(id: Long): Job = viewModelScope.launch {
    withContext(Dispatchers.IO) {
      val blockData = getBlockCardData(id)
      try {
        blockData.postValue(loading<Any>())
        val initResult = cardService.initBlockCard(CardIdRequest(id))
        cardService.commitBlockCard(CommitRequest(initResult.operationId))
        blockData.postValue(Unit.wrapValue())
        loadCardDetail(id, true)
        blockData.notifyChanged()
      } catch (e: Exception) {
        // The failure is posted first. The detail is then reloaded anyway, so the screen reflects
        // the card's actual state on the server.
        blockData.postValue(e.toFailure<Any>())
        // Regardless of error, reload cards
        loadCardDetail(id, true)
        blockData.notifyChanged()
      }
    }
  }

  /**
   * The action from the service is posted as the value. There is no card reload, and notifyChanged
   * is only called on failure.
   */
  fun changeAddress(id: Long): Job = viewModelScope.launch {
    withContext(Dispatchers.IO) {
      val changeData = getAddressChangeData(id)
      try {
        changeData.postValue(loading<Any>())
        changeData.postValue(
          cardService.createSetDeliveryAddressAction(CardIdRequest(id)).wrapValue(),
        )
      } catch (e: Exception) {
        changeData.postValue(e.toFailure<Any>())
        changeData.notifyChanged()
      }
    }
  }

  /**
   * Same sequence as the unblock and activate commits, using the rename maps.
   */
  fun changeNameCommit(
    operationId: OperationId,
    id: Long,
  ): Job = viewModelScope.launch {
    getRenameInitData(id).notifyChanged()
    withContext(Dispatchers.IO) {
      val commitData = getRenameCommitData(id)
      try {
        commitData.postValue(loading<Any>())
        cardService.commitRenameCard(CommitRequest(operationId))
        commitData.postValue(Unit.wrapValue())
        dataStore.invalidateCards()
        loadCardDetail(id, true)
        commitData.notifyChanged()
      } catch (e: Exception) {
        commitData.postValue(e.toFailure<Any>())
        commitData.notifyChanged()
      }
    }
  }

  fun changeNameInit(
    newName: String,
    cardId: Long,
  ) {
    // The init result goes to the rename init entry. The commit step later takes an OperationId
    // separately.
    runRequest(this, getRenameInitData(cardId)) {
      val request = CardRenameRequest()
      request.cardId = cardId
      request.newNickname = newName
      cardService.initRenameCard(request)
    }
  }

  /**
   * Returns the card's LiveData at once. The load and the Google Pay sync fill it asynchronously.
   */
  fun loadCardDetail(
    id: Long,
    refresh: Boolean = false,
  ): LiveData<Any> {
    viewModelScope.launch {
      val liveData = getCardDetailData(id)
      // The placeholder is a bare Loading, so any previously shown card is dropped while the load
      // runs, unlike in refreshCardDetail.
      val result = loadCardRequest(liveData, id, refresh) { NetworkData.Loading }
      when (result) {
        is NetworkData.Value -> {
          // The loaded card is not posted here. The sync posts it together with its Google Pay
          // state.
          syncCardDetailWithGooglePayWallet(liveData, result.value, this)
        }

        is NetworkData.Failure -> {
          liveData.postValue(result)
        }

        else -> {}
      }
    }
    return getCardDetailData(id)
  }

  companion object {
    /**
     * Ten seconds between the SYNCHRONIZING placeholder and the single follow-up refresh.
     */
    private const val SYNCHRONIZING_DELAY_MS = 10000L
  }
}

fun getRegionString(context: Context?, wrapper: CardRegionWrapper?): String {
    // A missing context, wrapper or region returns the same fallback string as an unmatched
    // region.
    if (context == null || wrapper == null || wrapper.region == null) return E.a(29188)

    return when (wrapper.region) {
        CardRegion.AFRICA -> context.getString(R.string.cards_region_africa)
        CardRegion.ASIA -> context.getString(R.string.cards_region_asia)
        CardRegion.AUSTRALIA -> context.getString(R.string.cards_region_australia)
        CardRegion.EUROPE -> context.getString(R.string.cards_region_europe)
        CardRegion.NAMERICA -> context.getString(R.string.cards_region_north_america)
        CardRegion.SAMERICA -> context.getString(R.string.cards_region_south_america)
        else -> E.a(29188)
    }
}

fun getRegionWhitelistString(context: Context, response: CardDetailResponse?): String {
    if (response == null) return E.a(29190)
    // Regions are joined with the default ", " separator. An empty whitelist gives an empty
    // string, and a null response gives its own fallback string.
    return response.detail.regionWhitelist.joinToString(
            transform = { item -> getRegionString(context, item) as CharSequence }
    )
}

// True when the card has at least one limit or blacklist setting the user may change
fun sk.tb.mobapp.card.types.list.Card.isManageable(): Boolean = when (cardType) {
    // A null permissions object counts as not manageable, because of the == true comparisons.
    CardType.DEBIT -> cardPermissions?.isBlacklistManagable == true || debitAdditional.debitCardPermissions?.isLimitManageable == true
    CardType.CREDIT -> creditAdditional.creditCardPermissions?.isCashLimitManagable == true || creditAdditional.creditCardPermissions?.isInternetLimitManagable == true || cardPermissions?.isBlacklistManagable == true
    else -> false
}

fun CardDetailResponse.createCard(): Card {
    return when {
        // Credit is checked first, so a detail with both parts becomes Credit. A detail with
        // neither part throws an IllegalStateException, which loadCardRequest turns into a
        // Failure.
        detail.creditAdditional != null -> Card.Credit(this, detail.creditAdditional!!)
        detail.debitAdditional != null -> Card.Debit(this, detail.debitAdditional!!)
        else -> error(E.a(29196))
    }
}
