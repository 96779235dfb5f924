package com.dynatrace.agent.di

import com.dynatrace.agent.metrics.SessionInformationMetrics

/**
 * Handed in by the host agent through [SecondGenServiceLocator]: the current session's ids and
 * state.
 */
internal interface SessionInformationProvider {
    fun getSessionInformationMetrics(): SessionInformationMetrics
}
