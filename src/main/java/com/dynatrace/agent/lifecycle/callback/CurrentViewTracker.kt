/*
 * Keeps the agent's view context set to the class name of the activity in the foreground. It sets
 * the context on resume and clears it on pause. It registers itself with the application only when
 * the configuration is enabled, and the registered flag stops it being added twice.
 */
package com.dynatrace.agent.lifecycle.callback

import android.app.Activity
import android.app.Application
import com.dynatrace.agent.OneAgentConfiguration
import com.dynatrace.agent.api.ViewContextApi

class CurrentViewTracker(
    private val viewContextApi: ViewContextApi,
    private val application: Application,
    private val configuration: OneAgentConfiguration,
) : BaseActivityLifecycleCallbacks() {

    /**
     * Guards register against repeated calls; unregister resets it, so a later register adds the
     * callbacks again.
     */
    private var registered = false

    fun register() {
        if (configuration.isEnabled && !registered) {
            application.registerActivityLifecycleCallbacks(this)
            registered = true
        }
    }

    /**
     * Unregisters whatever the flag or configuration says.
     */
    fun unregister() {
        application.unregisterActivityLifecycleCallbacks(this)
        registered = false
    }

    override fun onActivityResumed(activity: Activity) {
        // This is the fully qualified class name, for example com.example.MainActivity.
        viewContextApi.setViewContext(activity.componentName.className)
    }

    override fun onActivityPaused(activity: Activity) {
        viewContextApi.clearViewContext()
    }
}
