package com.ralderel.sdk.module.mobilecobrowsing.internal.screenshot

import android.view.View
import android.view.WindowManager

/**
 * One window root of the activity: its view, where the window lies on the screen and its layout
 * parameters.
 */
internal class RootViewInfo(
    val view: View,
    val left: Int,
    val top: Int,
    val layoutParams: WindowManager.LayoutParams?,
) {
    val isDialogType: Boolean
        get() = layoutParams?.type == WindowManager.LayoutParams.TYPE_APPLICATION
}
