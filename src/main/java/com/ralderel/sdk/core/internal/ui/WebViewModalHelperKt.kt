/*
 * Wraps a view in a new FrameLayout for modal presentation: the view fills the wrapper, and the
 * wrapper takes the view's former layout params and calls onDetach each time it leaves a window.
 */
@file:JvmName("WebViewModalHelperKt")

package com.ralderel.sdk.core.internal.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.webview.WebViewUIState

internal fun View.encapsulateOnFrameLayout(context: Context, onDetach: () -> Unit): View {
    val frameLayout = FrameLayout(context)
    frameLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            onDetach()
        }
    })
    // A view that still has a parent cannot be added to another ViewGroup, so it is detached
    // first.
    UiUtil.detachItself(this)
    frameLayout.tag = WebViewUIState.Visible.OnModalPresentationMode
    // Sets the lifecycle owner only when context is a ComponentActivity.
    (context as? ComponentActivity)?.let { frameLayout.setViewTreeLifecycleOwner(it) }
    // The old params are copied before being replaced below, so the wrapper gets the space the
    // view had; if there were none, the wrapper keeps its defaults.
    layoutParams?.let { params -> frameLayout.layoutParams = params }
    this.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    frameLayout.addView(this)
    return frameLayout
}
