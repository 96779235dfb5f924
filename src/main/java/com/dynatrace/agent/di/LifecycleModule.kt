/*
 * Assembles the lifecycle manager from a visibility manager and an app-startup manager. Both send
 * events through the given dispatchers and use the same session provider and time source. The
 * startup manager receives a lambda that reads the visibility manager's current status each time
 * it is invoked, rather than a value captured once at creation. The same visibility manager
 * instance is also passed to OneAgentLifecycleManager, so both sides see one visibility state.
 * Each call builds a new set of instances.
 */
package com.dynatrace.agent.di

import android.app.Application
import com.dynatrace.agent.OneAgentStartupEventDispatcher
import com.dynatrace.agent.RumEventDispatcher
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.lifecycle.AppStartupManagerImpl
import com.dynatrace.agent.lifecycle.OneAgentLifecycleManager
import com.dynatrace.agent.lifecycle.VisibilityManagerImpl
import com.dynatrace.agent.lifecycle.model.VisibilityStatus
import com.dynatrace.agent.lifecycle.util.AppStartupLogger

internal class LifecycleModule(
    private val timeProvider: TimeProvider,
    private val application: Application,
    private val rumEventDispatcher: RumEventDispatcher,
    private val startupEventDispatcher: OneAgentStartupEventDispatcher,
    private val sessionInfoProvider: SessionInformationProvider,
) {
    private fun VisibilityManagerImpl.currentVisibility(): VisibilityStatus = getVisibilityStatus()

    fun createLifecycleManager(): OneAgentLifecycleManager {
        val visibilityManager =
            VisibilityManagerImpl(
                timeProvider,
                rumEventDispatcher,
                sessionInfoProvider,
            )

        val appStartupManager =
            AppStartupManagerImpl(
                timeProvider,
                AppStartupLogger(),
                startupEventDispatcher,
                sessionInfoProvider,
            ) { visibilityManager.currentVisibility() }

        return OneAgentLifecycleManager(
            appStartupManager,
            visibilityManager,
            application,
        )
    }
}
