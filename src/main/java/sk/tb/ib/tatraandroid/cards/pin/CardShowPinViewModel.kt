package sk.tb.ib.tatraandroid.cards.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.io.Serializable
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule
import sk.tb.ib.tatraandroid.session.DeviceIdentifier
import sk.tb.ib.tatraandroid.vm.authorization_vm.google_vm.PINAuthorizableConfirmGoogleViewModel
import sk.tb.mobapp.card.types.show.CardShowPinResponse
import sk.tb.mobapp.types.GenericInitResult
import sk.tb.mobapp.types.InitResult
import sk.tb.mobapp.types.cards.CardIdRequest

/**
 * A card's PIN behind its authorization, as the CVV is shown (ShowCardDetailsViewModel): the init
 * starts as the model is made, its confirmation commits and answers the PIN.
 */
class CardShowPinViewModel(api: Api, identifier: DeviceIdentifier, security: SecurityModule, private val cardId: Long) :
    PINAuthorizableConfirmGoogleViewModel(api, identifier, security) {

    private val cardService = api.getCardService()
    private val initData = MutableLiveData<NetworkData<GenericInitResult>>(NetworkData.Null)

    private val pinData = getCommitResult().map {
        when (it) {
            is NetworkData.Value -> NetworkData.Value(it.value as CardShowPinResponse)
            is NetworkData.Failure -> NetworkData.Failure(it.throwable)
            is NetworkData.Loading -> NetworkData.Loading
            is NetworkData.Null -> NetworkData.Null
        }
    }

    fun getInitData(): MutableLiveData<NetworkData<GenericInitResult>> = initData

    fun getPinData(): LiveData<NetworkData<CardShowPinResponse>> = pinData

    init {
        initShowPin()
    }

    fun initShowPin() {
        launchRequest(initData) { cardService.showPinInit(CardIdRequest(cardId)) }
    }

    fun confirmPin(initResult: InitResult) {
        commitWithAuthorization(initResult.operationId, { commitRequest, client -> client.getCardService().showPinCommit(commitRequest) }, initResult.authorization, null)
    }

    // Hands the received authorization data over to the authorization flow.
    fun onAuthorizationResult(serializable: Serializable) {
        getAuthorizationFlow().handler.onResult(serializable)
    }
}
