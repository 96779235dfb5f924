/*
 * Logs each error under the session's log tag. The message is built by joining E.a strings with
 * the error's cause and message, and the throwable itself is not passed to Logger.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.functions.Consumer
import strings.E

internal class CallSessionErrorLogConsumer(
    private val session: CallSession
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Logger.e(
            session.LOG_TAG,
            E.a(63796) + error.cause + E.a(
                63797
            ) + error.message
        )
    }
}
