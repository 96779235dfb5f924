/*
 * Acts on a Boolean signal. True calls ApiObservable.clearCallAction, and false removes the wake
 * lock through RalderelWakeLockHelper, using the application state provider. Each emission does
 * exactly one of the two.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import com.ralderel.sdk.core.internal.utils.RalderelWakeLockHelper
import io.reactivex.rxjava3.functions.Consumer

internal object CallSessionWakeLockConsumer : Consumer<Boolean> {
    override fun accept(clear: Boolean) {
        if (clear) {
            ApiObservable.clearCallAction()
        } else {
            RalderelWakeLockHelper.getInstance().removeWakeLock(ApplicationProviderUtil.getApplicationStateProvider())
        }
    }
}
