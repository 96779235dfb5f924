/*
 * Starts a CVV reveal for one card as soon as the ViewModel is created and publishes that init
 * result in initData. confirmCvv takes the InitResult from that step and commits the operation
 * through the inherited PIN authorization. The commit result comes back as a typed
 * CardShowCvvResponse stream.
 */
package sk.tb.ib.tatraandroid.cards.cvv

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
import sk.tb.mobapp.card.types.show.CardShowCvvResponse
import sk.tb.mobapp.types.GenericInitResult
import sk.tb.mobapp.types.InitResult
import sk.tb.mobapp.types.cards.CardIdRequest

class ShowCardDetailsViewModel(api: Api,identifier: DeviceIdentifier, security: SecurityModule, private val cardId:Long):PINAuthorizableConfirmGoogleViewModel(api,identifier,security){
    private val cardService = api.getCardService()
    /**
     * Starts as NetworkData.Null, so observers see an empty state until launchRequest posts a
     * result.
     */
    private val initData = MutableLiveData<NetworkData<GenericInitResult>>(NetworkData.Null)

     fun confirmCvv(genericInitResult: InitResult) {
        // Uses the operationId and authorization from the init result, so it needs a completed
        // init first.
        super.commitWithAuthorization(genericInitResult.operationId , { commitRequest, client -> client.getCardService().showCvvCommit(commitRequest) }, genericInitResult.authorization, null)
    }

    /**
     * Narrows the inherited commit result to CardShowCvvResponse; the cast assumes every commit
     * value has that type, while other states pass through unchanged.
     */
    private val commitData = getCommitResult().map {
        when (it) {
            is NetworkData.Value -> {
                NetworkData.Value(it.value as CardShowCvvResponse)
            }
            is NetworkData.Failure -> {
                NetworkData.Failure(it.error)
            }
            is NetworkData.Null -> {
                NetworkData.Null
            }

            is NetworkData.Loading -> {
                NetworkData.Loading
            }
        }
    }
    fun getCommitData(): LiveData<NetworkData<CardShowCvvResponse>> = commitData

    fun getInitData(): MutableLiveData<NetworkData<GenericInitResult>> = initData
    /**
     * Kotlin runs initializers in declaration order, so this block must stay below cardService and
     * initData.
     */
    init{
        initShowCvv()
    }

    /**
     * Can be called again to retry; each call writes into the same initData.
     */
    fun initShowCvv(){
        launchRequest(initData){cardService.showCvvInit(CardIdRequest(cardId))}
    }

    // Hands the received authorization data over to the authorization flow.
    fun onAuthorizationResult(serializable: Serializable) {
        getAuthorizationFlow().handler.onResult(serializable)
    }

}
