/*
 * Runs a supplied action whenever an activity stops for a reason other than a configuration
 * change, and ignores every other lifecycle event. The class implements
 * Application.ActivityLifecycleCallbacks, so it only acts once it is registered to receive those
 * events.
 */
package com.ralderel.sdk.core.internal.ui.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import strings.NativeReporter

/**
 * The action is a var and is read at each stop, so a replacement set later is the one that runs.
 */
class ActivityLifecycleCallbackForCustomActivity(
    var appIsGoingToBackgroundAction: () -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * Holds the flag of the most recently stopped activity; only onActivityStopped writes it.
     */
    private var isActivityChangingConfigurations = false
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        isActivityChangingConfigurations = activity.isChangingConfigurations
        // A rotation also stops the activity before recreating it, so that case is skipped.
        if (!isActivityChangingConfigurations) {
            appIsGoingToBackgroundAction.invoke()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        init {
            NativeReporter.register(ActivityLifecycleCallbackForCustomActivity::class.java, 1478)
        }
    }
}
