/*
 * Turns a disconnect failure into an ExceptionResponse on the session's event stream for the
 * stored callId. Errors that are not WebViewApiException are ignored, and so is every error when
 * callId is null.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent.ResponseEvent
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import io.reactivex.rxjava3.functions.Consumer

internal class CallSessionDisconnectErrorConsumer(
    private val callId: String?,
    private val session: CallSession
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        if (error is WebViewApiException) {
            callId?.let {
                session.onSessionEvent.onNext(
                    ResponseEvent.ExceptionResponse(
                        it,
                        error
                    )
                )
            }
        }
    }
}
