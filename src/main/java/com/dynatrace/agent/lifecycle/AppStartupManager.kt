package com.dynatrace.agent.lifecycle

import com.dynatrace.agent.lifecycle.model.AppStartupPhase

/**
 * Receives the startup phases that the lifecycle callbacks observe, in the order they happen.
 */
interface AppStartupManager {
    fun recordPhase(phase: AppStartupPhase)
}
