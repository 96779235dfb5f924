package com.dynatrace.agent.di

/**
 * Reports internal agent events, with values given as text.
 */
internal interface SelfMonitoringComponent {
    /**
     * Report a self monitoring event.
     *
     * @param name The name of the event.
     * @param value A human-readable string representing the value of the event.
     */
    fun reportEvent(
        name: String,
        value: String,
    )
}
