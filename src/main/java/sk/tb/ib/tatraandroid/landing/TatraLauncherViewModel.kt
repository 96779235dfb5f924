package sk.tb.ib.tatraandroid.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestTokenService
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.token.types.DeepLinkResponse
import sk.tb.mobapp.token.types.DeepLinkSource
import sk.tb.mobapp.token.types.DeferredDeepLinkResponse

/**
 * Loads what a deep link opens: a link from a push or a URL, or the deferred link of a first run.
 */
class TatraLauncherViewModel(
    private val deepLinkService: RestTokenService,
    private val isLoggedIn: Boolean,
) : ViewModel() {

    private val deepLinkAction = MutableLiveData<NetworkData<DeepLinkResponse>>(NetworkData.Null)
    private val deferredDeepLink = MutableLiveData<NetworkData<DeferredDeepLinkResponse>>(NetworkData.Null)

    fun deepLinkAction(): LiveData<NetworkData<DeepLinkResponse>> = deepLinkAction

    fun deferredDeepLink(): LiveData<NetworkData<DeferredDeepLinkResponse>> = deferredDeepLink

    fun loadDeepLink(linkHash: String, deepLinkSource: DeepLinkSource, singlePhaseLogin: Boolean, deviceId: String) {
        launchInto(deepLinkAction) {
            deepLinkService.deepLink(linkHash, deepLinkSource, singlePhaseLogin, deviceId, isLoggedIn)
        }
    }

    fun loadDeferredDeepLink(linkHash: String?, flyerId: String, deepToken: String?) {
        launchInto(deferredDeepLink) { deepLinkService.deferredDeepLink(linkHash, flyerId, deepToken) }
    }
}
