/*
 * Logs participant stream errors under the call UI's log tag, together with the throwable.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.functions.Consumer
import strings.E

internal class ParticipantsErrorConsumer(private val callUi: CallUi) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.e(callUi.LOG_TAG, E.a(7775), t)
    }
}
