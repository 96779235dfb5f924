package sk.tb.ib.tatraandroid.push

import sk.tb.ib.tatraandroid.common.logWarning

/**
 * Registers the device's new push token for the logged-in user. sk.tb.mobapp has no call that
 * takes a push token, so a registration ends in that error, which is logged and handed to the
 * callback.
 */
class PushTokenManager {

    fun registerToken(token: String, callback: ((Throwable?) -> Unit)?) {
        val error = UnsupportedOperationException("No call registers a push token")
        logWarning(this, error.message)
        callback?.invoke(error)
    }
}
