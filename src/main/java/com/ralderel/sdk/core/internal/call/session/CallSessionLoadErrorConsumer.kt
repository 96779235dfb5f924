/*
 * Logs a load failure under the session's log tag with an E.a message and the full throwable.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.functions.Consumer
import strings.E

internal class CallSessionLoadErrorConsumer(
    private val session: CallSession
) : Consumer<Throwable> {


    override fun accept(error: Throwable) {
        Logger.e(session.LOG_TAG, E.a(64289), error)
    }
}
