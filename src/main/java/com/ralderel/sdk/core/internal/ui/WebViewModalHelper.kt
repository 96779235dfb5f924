/*
 * Presents a RalderelWebView as a modal through a caller-supplied RalderelModalViewHandler,
 * wrapping it in a FrameLayout that runs onDetach when removed from the window. Back presses are
 * forwarded to the web view as back key events, and the view is then resumed, marked not hidden to
 * its page, focused and tagged with the modal state.
 */
package com.ralderel.sdk.core.internal.ui

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.OrientationLocker
import com.ralderel.sdk.core.internal.utils.RalderelUtil
import com.ralderel.sdk.core.internal.webview.RalderelWebView
import com.ralderel.sdk.core.internal.webview.WebViewUIState
import com.ralderel.sdk.core.model.BackButtonPressTriggerEvent
import com.ralderel.sdk.core.ui.RalderelAnimationData
import com.ralderel.sdk.core.ui.RalderelModalViewHandler
import strings.E

internal object WebViewModalHelper {

    /**
     * Sets the key event action for forwarded back presses; the callback reads it on each press,
     * so a later change also applies to an already presented modal.
     */
    @JvmField
    var backButtonMotionEvent = BackButtonPressTriggerEvent.DOWN
    var backPressedCallback: OnBackPressedCallback? = null

    @JvmStatic
    fun expandThroughHandler(
        webView: RalderelWebView,
        handler: RalderelModalViewHandler,
        data: RalderelAnimationData,
        onDetach: () -> Unit,
    ) {
        // Without an active activity, nothing is detached, locked or presented.
        val activity = ApplicationProviderUtil.getApplicationStateProvider().activeActivityValue ?: return
        UiUtil.detachItself(webView)
        OrientationLocker.lockOrientation(activity)
        handler.onPresentAsModal(webView.encapsulateOnFrameLayout(activity, onDetach), data)
        backPressedCallback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                webView.dispatchKeyEvent(KeyEvent(RalderelUtil.parseTriggerEvent(backButtonMotionEvent), KeyEvent.KEYCODE_BACK))
            }
        }
        // Only a ComponentActivity offers an OnBackPressedDispatcher; otherwise the callback is
        // created but never registered, so back presses do not reach the web view.
        if (activity is ComponentActivity) {
            activity.onBackPressedDispatcher.addCallback(activity, backPressedCallback!!)
        } else {
            Logger.w(E.a(55586), E.a(55585) + activity::class.java.name)
        }
        webView.onResume()
        webView.setWebViewJsDocumentHidden(false) {}
        webView.requestFocus()
        webView.tag = WebViewUIState.Visible.OnModalPresentationMode
    }
}
