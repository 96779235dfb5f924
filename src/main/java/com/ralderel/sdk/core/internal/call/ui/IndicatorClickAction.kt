/*
 * Handles an indicator tap. A custom interceptor result stops it, a null interceptor does not, and
 * a visible web view with the JS call UI closed stops it before the PiP click is emitted.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.webview.WebViewUIState
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor

internal class IndicatorClickAction(private val callUi: CallUi) : () -> Unit {
    override fun invoke() {
        if (callUi.clickInterceptor?.onIndicatorButtonClick() == IndicatorButtonClickInterceptor.ClickInterceptorResult.USE_CUSTOM_HANDLER) {
            return
        }
        callUi.requestCallUi()

        if (!callUi.isJsCallUiOpen && callUi.ralderelWebView.getUiState() is WebViewUIState.Visible) {
            return
        }
        callUi.onPipClicked.onNext(Unit)
    }
}
