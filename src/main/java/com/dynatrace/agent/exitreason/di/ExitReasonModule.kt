package com.dynatrace.agent.exitreason.di

import android.content.Context
import com.dynatrace.agent.RumEventDispatcher
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.di.SessionInformationProvider
import com.dynatrace.agent.exitreason.ExitReasonProcessor
import com.dynatrace.agent.exitreason.convertor.ExitReasonConverter
import com.dynatrace.agent.storage.preference.DataStoreExitReasonTimestampDataSource
import com.dynatrace.agent.storage.preference.MetricsRepository

/**
 * Dependency injection module for creating [ExitReasonProcessor] instances.
 *
 * @property context Android context handed to the processor.
 * @property timeProvider For getting timestamps.
 * @property timeoutMillis Time value handed to the processor, 540000 by default.
 * @property rumEventDispatcher For dispatching RUM events.
 * @property sessionInformationProvider For retrieving session information metrics.
 * @property metricsRepository Metrics storage handed to the processor.
 * @property timestampDataSource Exit reason timestamp storage handed to the processor.
 * @property primaryFlag First flag handed to the processor.
 * @property secondaryFlag Second flag handed to the processor.
 */
internal class ExitReasonModule(
    private val context: Context,
    private val timeProvider: TimeProvider,
    private val timeoutMillis: Long = 540000L,
    private val rumEventDispatcher: RumEventDispatcher,
    private val sessionInformationProvider: SessionInformationProvider,
    private val metricsRepository: MetricsRepository,
    private val timestampDataSource: DataStoreExitReasonTimestampDataSource,
    private val primaryFlag: Boolean,
    private val secondaryFlag: Boolean,
) {
    /**
     * Creates an [ExitReasonProcessor] instance with the configured dependencies.
     *
     * @return A new [ExitReasonProcessor] instance.
     */
    fun createProcessor(): ExitReasonProcessor =
        ExitReasonProcessor(
            exitReasonConverter = ExitReasonConverter(),
            timestampDataSource = timestampDataSource,
            timeProvider = timeProvider,
            windowMillis = timeoutMillis,
            context = context,
            rumEventDispatcher = rumEventDispatcher,
            sessionInformationProvider = sessionInformationProvider,
            metricsRepository = metricsRepository,
            nativeCrashEnabled = primaryFlag,
            anrEnabled = secondaryFlag,
        )
}
