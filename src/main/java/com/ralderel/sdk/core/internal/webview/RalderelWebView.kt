/*
 * Extends WebView with modal presentation through a swappable handler, a published UI state and a
 * store of screenshots. setModalMode uses the handler either to expand the view as a sheet or to
 * emit a visibility request, and notifyModalDismiss tears the sheet down. The UI state stream is
 * fed from the view's tag each time the view is attached to a window. captureDrawingCache returns
 * a screenshot on request, and updateLatestDrawCache stores a bitmap and emits it to
 * latestDrawCache subscribers.
 */
package com.ralderel.sdk.core.internal.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.ui.WebViewModalHelper
import com.ralderel.sdk.core.internal.ui.utils.ScreenshotHelper
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.ui.RalderelAnimationData
import com.ralderel.sdk.core.ui.RalderelBottomSheetModalViewHandler
import com.ralderel.sdk.core.ui.RalderelDefaultModalViewHandler
import com.ralderel.sdk.core.ui.RalderelModalViewHandler
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import strings.E

@StabilityInferred(parameters = 0)
class RalderelWebView(
    context: Context,
    var ralderelModalViewHandler: RalderelModalViewHandler = RalderelDefaultModalViewHandler(),
    val onDetachFromModal: () -> Unit,
) : WebView(context) {

    /**
     * Must be true before setModalMode does anything.
     */
    var modalEnabled: Boolean = false

    // Latest drawing cache of the webView
    private val _latestDrawCache = BehaviorSubject.create<Bitmap>()
    val latestDrawCache: Observable<Bitmap> = _latestDrawCache
    /**
     * Read from the subject once at construction, when it holds no bitmap yet, so it starts null;
     * updateLatestDrawCache keeps the field and the subject in step.
     */
    var latestDrawCacheValue: Bitmap? = (latestDrawCache as BehaviorSubject<Bitmap>).value

    // Notifies UI state changes, like the view being hidden or visible.
    private val _onUiStateChanged = BehaviorSubject.createDefault<WebViewUIState>(WebViewUIState.Hidden)
    /**
     * Starts as Hidden, so new subscribers get a state at once; hide() exposes it only as an
     * Observable.
     */
    val onUiStateChanged: Observable<WebViewUIState> = _onUiStateChanged.hide()

    companion object {
        init {
            E.a(RalderelWebView::class.java, 1280)
        }
    }

    /**
     * Switches the RalderelWebView modal view handler to a bottom sheet handler.
     * */
    fun setRalderelModalViewHandler() {
        ralderelModalViewHandler = RalderelBottomSheetModalViewHandler()
    }

    /**
     * The returned flag is the handler's choice, made before the UI work runs on the UI thread, so
     * it is true even when a non-ComponentActivity only logs a warning.
     */
    fun setModalMode(activity: Activity, ralderelAnimationData: RalderelAnimationData): Boolean {
        if (!modalEnabled) return false

        val useSheetMode = ralderelModalViewHandler.shouldPresentAsModal()
        activity.runOnUiThread {
            if (useSheetMode) {
                if (activity is ComponentActivity) {
                    // view activity lifecycle owner
                    setViewTreeLifecycleOwner(activity)
                    // prepare and show modal sheet view
                    WebViewModalHelper.expandThroughHandler(
                        webView = this,
                        handler = ralderelModalViewHandler,
                        data = ralderelAnimationData,
                        onDetach = onDetachFromModal
                    )
                } else {
                    Logger.w(TAG, "${E.a(38248)}${activity.javaClass.name}")
                }
            } else {
                // Without sheet mode the view is not expanded here; only a visibility request is
                // emitted.
                ApiObservable.emitUiVisibilityRequest(true)
            }
        }
        return useSheetMode
    }

    // Evaluates a script built with the hidden flag on the UI thread and passes its result to the callback.
    fun setWebViewJsDocumentHidden(hidden: Boolean, callback: ((String) -> Unit)? = null) {
        val javascriptCall = "${E.a(38260)}$hidden${E.a(38261)}"
        post {
            evaluateJavascript(javascriptCall) {
                // A null script result is replaced with a fixed fallback string before reaching
                // the callback.
                callback?.invoke(it ?: E.a(38251))
            }
        }
    }

    fun captureDrawingCache(activity: Activity): Maybe<Bitmap> {
        // A view that is not VISIBLE yields an empty Maybe, which completes without a bitmap.
        return if (visibility == View.VISIBLE) {
           ScreenshotHelper.takeScreenshot(this, activity)
        } else Maybe.empty()
    }

    fun uiStateIsVisible(): Boolean = getUiState() is WebViewUIState.Visible

    fun getUiState(): WebViewUIState = _onUiStateChanged.value ?: WebViewUIState.Hidden

    fun updateLatestDrawCache(bitmap: Bitmap) {
        latestDrawCacheValue = bitmap
        _latestDrawCache.onNext(bitmap)
    }

    fun notifyModalDismiss() {
        // Disposes the handler first, then removes the back callback held by the shared helper, if
        // one is set.
        ralderelModalViewHandler.onDisposeModal(context)
        WebViewModalHelper.backPressedCallback?.remove()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The tag must hold a WebViewUIState before the view is attached, or the cast throws;
        // either state is emitted unchanged.
        when (val stateTag = tag as WebViewUIState) {
            is WebViewUIState.Hidden -> {
                "${E.a(38255)}$stateTag"
                _onUiStateChanged.onNext(stateTag)
            }
            is WebViewUIState.Visible -> {
                "${E.a(38256)}${stateTag.name}"
                _onUiStateChanged.onNext(stateTag)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}

internal val TAG = RalderelWebView::class.java.simpleName
