package sk.tb.ib.tatraandroid.common

import android.app.Activity
import android.util.TypedValue
import android.view.WindowManager
import protection.WindowFlagHelper

/**
 * The window of a login or challenge screen (PIN, password, one-time code, QR pairing): the
 * status bar, which the entrance leaves transparent, takes the theme's dark primary colour again.
 */
fun setupActivity(activity: Activity) {
    val color = TypedValue()
    activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, color, true)
    WindowFlagHelper.update(activity.window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    activity.window.statusBarColor = color.data
}
