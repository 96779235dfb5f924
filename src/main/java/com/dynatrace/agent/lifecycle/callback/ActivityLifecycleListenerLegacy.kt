/*
 * Does the same startup-phase and visibility feeding as the hook-based listener, but uses only the
 * plain callbacks. The platform dispatches these from within the activity's own lifecycle methods
 * rather than around them, so each phase is stamped at that later point.
 */
package com.dynatrace.agent.lifecycle.callback

import android.app.Activity
import android.os.Bundle
import com.dynatrace.agent.lifecycle.AppStartupManager
import com.dynatrace.agent.lifecycle.VisibilityManager
import com.dynatrace.agent.lifecycle.getActivityIdentity
import com.dynatrace.agent.lifecycle.model.AppStartupPhase

class ActivityLifecycleListenerLegacy(
    private val appStartupManager: AppStartupManager,
    private val visibilityManager: VisibilityManager,
) : BaseActivityLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        appStartupManager.recordPhase(AppStartupPhase.ACTIVITY_CREATE)
    }

    /**
     * With no separate pre-start hook on this path, both the start phase and the visibility update
     * come from onActivityStarted, and the phase is recorded first.
     */
    override fun onActivityStarted(activity: Activity) {
        appStartupManager.recordPhase(AppStartupPhase.ACTIVITY_START)
        visibilityManager.onActivityStarted(activity.getActivityIdentity())
    }

    override fun onActivityResumed(activity: Activity) {
        appStartupManager.recordPhase(AppStartupPhase.ACTIVITY_RESUMED)
    }

    override fun onActivityPaused(activity: Activity) {
        visibilityManager.onActivityCreated(activity.getActivityIdentity())
    }

    override fun onActivityStopped(activity: Activity) {
        visibilityManager.onActivityStopped(activity.getActivityIdentity(), activity.isChangingConfigurations)
    }
}
