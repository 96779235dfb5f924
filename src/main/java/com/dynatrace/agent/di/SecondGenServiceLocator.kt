/*
 * Supplies the session info, self-monitoring and metrics updater shared by the core modules.
 */
package com.dynatrace.agent.di

internal interface SecondGenServiceLocator {
    val sessionInformationProvider: SessionInformationProvider
    val selfMonitoringComponent: SelfMonitoringComponent
    val metricsUpdater: MetricsUpdater
}
