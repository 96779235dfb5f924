/*
 * Gives every ActivityLifecycleCallbacks method an empty body, so subclasses override only the
 * events they need.
 */
package com.dynatrace.agent.lifecycle.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The pre and post hooks are not listed because the interface already gives them default empty
 * bodies, and subclasses can still override them.
 */
abstract class BaseActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
}
