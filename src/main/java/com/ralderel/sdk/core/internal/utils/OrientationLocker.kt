/*
 * Temporarily pins an activity's orientation and later restores it, keeping the saved orientation
 * and the lock flag in process-wide fields.
 */
package com.ralderel.sdk.core.internal.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
object OrientationLocker {
    @JvmField
    var isOrientationLocked: Boolean = false

    @JvmField
    var ogOrientation: Int = 0

    @JvmStatic
    fun lockOrientation(activity: Activity) {
        // unlockOrientation restores this value, so each unlock should follow its matching lock.
        ogOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        isOrientationLocked = true
    }

    @JvmStatic
    fun unlockOrientation(activity: Activity) {
        activity.requestedOrientation = ogOrientation
        isOrientationLocked = false
    }
}
