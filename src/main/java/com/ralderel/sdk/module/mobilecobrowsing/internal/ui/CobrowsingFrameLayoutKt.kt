/*
 * The JvmName annotation fixes the JVM class name of this file's top-level functions. The
 * extension gives the frame the activity's lifecycle, view model store and saved state owners,
 * then adds it to the window manager as a full-screen window that lets touches pass through.
 */
@file:JvmName("CobrowsingFrameLayoutKt")

package com.ralderel.sdk.module.mobilecobrowsing.internal.ui

import android.graphics.PixelFormat
import android.view.WindowManager

import androidx.activity.ComponentActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import com.ralderel.sdk.core.internal.ui.dragabble.getWindowType

import strings.E

// Adds the frame as a full-screen window that does not take focus
internal fun CobrowsingFrameLayout.showNotTouchableFrame(activity: ComponentActivity) {
    // The frame is added as its own window rather than inside the activity's view hierarchy, so
    // the tree owners that its ComposeView needs in order to compose must be set before addView.
    setViewTreeLifecycleOwner(activity)
    setViewTreeViewModelStoreOwner(activity)
    setViewTreeSavedStateRegistryOwner(activity)

    // FLAG_NOT_TOUCHABLE lets touches reach whatever lies beneath the frame, and the translucent
    // pixel format lets the transparent centre show that content; the cast to WindowManager throws
    // if the service lookup returns another type.
    activity.also { owner ->
        val windowParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            getWindowType(activity),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT
        )
        (activity.getSystemService(E.a(36663)) as WindowManager).addView(this, windowParams)
    }
}
