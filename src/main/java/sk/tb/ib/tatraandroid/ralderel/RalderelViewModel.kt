/*
 * Loads the RAS data that the Ralderel screen needs into LiveData: init parameters, reused from
 * RalderelManager when possible, and a visitor token, both through loadNetworkData. It sends
 * tracking and error events to the RAS service in the background. Each new instance registers
 * itself as RalderelManager's ready listener in init and replaces any earlier one, so readiness
 * reflects resetSession calls.
 */
package sk.tb.ib.tatraandroid.ralderel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInBackground
import sk.tb.ib.tatraandroid.common.loadNetworkData
import sk.tb.mobapp.ras.service.RasService
import sk.tb.mobapp.ras.types.CreateTokenResponse
import sk.tb.mobapp.ras.types.GetRasInitParametersResponse
import sk.tb.mobapp.ras.types.LogRasActionRequest
import sk.tb.mobapp.ras.types.LogRasErrorRequest
import sk.tb.mobapp.ras.types.RasAction

class RalderelViewModel(private val service: RasService): ViewModel() {
    /**
     * Starts true until the Ralderel ready callback reports otherwise.
     */
    val readiness = MutableLiveData(true)
    val accessData: MutableLiveData<NetworkData<GetRasInitParametersResponse>> = MutableLiveData(NetworkData.Null)
    val visitorToken: MutableLiveData<NetworkData<CreateTokenResponse>> = MutableLiveData(NetworkData.Null)

    init {
        listenForReadiness()
    }

    private fun listenForReadiness() {
        // postValue lets the callback run on any thread; LiveData applies the value on the main
        // thread later.
        RalderelManager.setReadyCallback { readiness.postValue(it) }
    }

    /**
     * Cached init parameters are reused unless none are cached or RalderelManager asks for a refresh.
     * In those cases they are fetched from the service.
     */
    fun loadAccessData() {
        // With no cache it fetches. With a cache it fetches only when the refresh flag is set,
        // e.g. after the SDK de-initialized the API. If the service returns null, the !! at the
        // end throws inside the load block.
        loadNetworkData(accessData) {
            var initParameters = RalderelManager.getCachedInitParameters()
            if (initParameters == null) {
                initParameters = service.getRasInitParameters()
            } else {
                if (RalderelManager.shouldRefreshInitParameters()) {
                    initParameters = service.getRasInitParameters()
                }
                if (initParameters == null) {
                    initParameters = service.getRasInitParameters()
                }
            }

            initParameters!!
        }
    }

    /**
     * Every call requests a new token; nothing is cached.
     */
    fun loadVisitorDataToken() {
        loadNetworkData(visitorToken) {
            service.createToken()
        }
    }

    fun logRasAction(action: RasAction, conversationId: String?) {
        // The request is sent in the background and no result or failure reaches the caller.
        launchInBackground {
            service.logRasAction(
                LogRasActionRequest().apply {
                    setRasAction(action)
                    setConversationId(conversationId)
                }
            )
        }
    }

    fun logRasError(errorType: String, message: String?) {
        launchInBackground {
            service.logRasError(
                LogRasErrorRequest().apply {
                    setErrorType(errorType)
                    setMessage(message)
                }
            )
        }
    }
}
