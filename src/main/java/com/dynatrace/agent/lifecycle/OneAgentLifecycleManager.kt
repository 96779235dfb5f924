/*
 * Hooks activity lifecycle callbacks into the Application, choosing ActivityLifecycleListener on
 * API level Q and above and ActivityLifecycleListenerLegacy below, both fed the same startup and
 * visibility managers. The started flag makes registerCallbacks act only once until
 * unregisterCallbacks clears it.
 */
package com.dynatrace.agent.lifecycle

import android.app.Application
import android.os.Build
import com.dynatrace.agent.lifecycle.callback.ActivityLifecycleListener
import com.dynatrace.agent.lifecycle.callback.ActivityLifecycleListenerLegacy
import com.dynatrace.agent.lifecycle.model.AppStartupPhase

class OneAgentLifecycleManager(private val startupManager: AppStartupManager, visibilityManager: VisibilityManager, private val application: Application) {

    private var started = false

    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ActivityLifecycleListener(
            startupManager,
            visibilityManager,
        )
    } else {
        ActivityLifecycleListenerLegacy(
            startupManager,
            visibilityManager,
        )
    }

    // Cleanup.
    @Suppress("unused")
    fun unregisterCallbacks() {
        // Clearing the flag lets a later registerCallbacks record APPLICATION_CREATE again and
        // register the same callbacks anew.
        started = false
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun registerCallbacks() {
        if (!started) {
            started = true
            // Recorded before registering, so it comes ahead of any activity phase the callbacks
            // record.
            startupManager.recordPhase(AppStartupPhase.APPLICATION_CREATE)
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }
}
