/*
 * Feeds activity lifecycle events into two places: startup-phase recording and visibility
 * tracking. It uses the pre- and post- hooks that ActivityLifecycleCallbacks offers from API 29
 * onward. The create, start and resumed phases are stamped around the activity's own methods,
 * while start and stop events go to the visibility manager keyed by activity identity.
 */
package com.dynatrace.agent.lifecycle.callback

import android.app.Activity
import android.os.Bundle
import com.dynatrace.agent.lifecycle.AppStartupManager
import com.dynatrace.agent.lifecycle.VisibilityManager
import com.dynatrace.agent.lifecycle.getActivityIdentity
import com.dynatrace.agent.lifecycle.model.AppStartupPhase

class ActivityLifecycleListener(
    private val appStartupManager: AppStartupManager,
    private val visibilityManager: VisibilityManager,
) : BaseActivityLifecycleCallbacks() {

    /**
     * Pre-created runs before the activity's own onCreate, so the create phase is stamped ahead of
     * any app code in that method.
     */
    override fun onActivityPreCreated(activity: Activity, bundle: Bundle?) {
        appStartupManager.recordPhase(AppStartupPhase.ACTIVITY_CREATE)
    }

    override fun onActivityPreStarted(activity: Activity) {
        appStartupManager.recordPhase(AppStartupPhase.ACTIVITY_START)
    }

    /**
     * Post-resumed runs after onResume has returned, so the resumed phase marks the point where
     * the activity's resume work is done.
     */
    override fun onActivityPostResumed(activity: Activity) {
        appStartupManager.recordPhase(AppStartupPhase.ACTIVITY_RESUMED)
    }

    override fun onActivityStarted(activity: Activity) {
        visibilityManager.onActivityStarted(activity.getActivityIdentity())
    }

    override fun onActivityPaused(activity: Activity) {
        visibilityManager.onActivityCreated(activity.getActivityIdentity())
    }

    override fun onActivityStopped(activity: Activity) {
        // Passes whether this stop is part of a configuration change, such as a rotation, along
        // with the identity.
        visibilityManager.onActivityStopped(activity.getActivityIdentity(), activity.isChangingConfigurations)
    }
}
