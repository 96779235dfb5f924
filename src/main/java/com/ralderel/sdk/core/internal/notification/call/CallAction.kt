/*
 * Models the user's response to an incoming call: answer (with a call type defaulting to AUDIO),
 * decline, or a shared no-op value.
 */
package com.ralderel.sdk.core.internal.notification.call

import kotlin.jvm.JvmField
import strings.E

sealed class CallAction(val callId: String) {
    class CallActionAnswer(callId: String, var callType: ECallType = ECallType.AUDIO) : CallAction(callId)

    class CallActionDecline(callId: String) : CallAction(callId)

    class CallActionNone : CallAction(E.a(11841))

    companion object {
        @JvmField
        var None: CallAction = CallActionNone()
    }
}
