package sk.tb.ib.tatraandroid.push

import sk.tb.ib.tatraandroid.FeatureToggles
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.logWarning
import sk.tb.ib.tatraandroid.push.encryptedpush.EncryptedPushHandler
import sk.tb.ib.tatraandroid.push.encryptedpush.EncryptedPushKeyStoreImpl
import sk.tb.mobapp.login.types.SaveNextLrsRequest

/**
 * Registers the device's new push token for the logged-in user: it goes to the bank in a
 * SaveNextLrsRequest, with the app's public key where encrypted push is on, and the bank answers
 * whether it holds a valid push id. A failure is logged and handed to the callback.
 */
class PushTokenManager {

    fun registerToken(token: String, callback: ((Throwable?) -> Unit)?) {
        val error = runCatching {
            val request = SaveNextLrsRequest().apply { pushId = token }
            if (FeatureToggles.isEncryptedPushEnabled()) {
                EncryptedPushHandler(EncryptedPushKeyStoreImpl(TatraApp.singletons.preferences())).attachPublicKey(request, null)
            }
            check(TatraApp.singletons.api.getLoginService().saveNextLrs(request).isValidPushId() == true) { "The bank holds no valid push id" }
        }.exceptionOrNull()
        error?.let { logWarning(this, it.message) }
        callback?.invoke(error)
    }
}
