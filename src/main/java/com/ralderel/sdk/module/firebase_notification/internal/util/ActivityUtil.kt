/*
 * Switches whether an activity shows over the lock screen and turns the screen on; the second
 * helper also asks KeyguardManager to dismiss the keyguard.
 */
package com.ralderel.sdk.module.firebase_notification.internal.util

import android.app.Activity
import android.app.KeyguardManager
import strings.NativeReporter

internal fun turnScreenOffAndKeyguardOn(activity: Activity) {
    activity.setShowWhenLocked(false)
    activity.setTurnScreenOn(false)
}

internal fun turnScreenOnAndKeyguardOff(activity: Activity) {
    activity.setShowWhenLocked(true)
    activity.setTurnScreenOn(true)
    (activity.getSystemService(NativeReporter.get(64613)) as KeyguardManager).requestDismissKeyguard(activity, null)
}
