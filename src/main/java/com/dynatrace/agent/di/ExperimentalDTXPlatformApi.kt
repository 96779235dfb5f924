package com.dynatrace.agent.di

/**
 * Marks the agent's platform wiring that the host agent drives.
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalDTXPlatformApi
