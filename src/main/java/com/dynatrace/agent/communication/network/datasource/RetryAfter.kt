package com.dynatrace.agent.communication.network.datasource

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The wait after a too-many-requests answer that names no Retry-After seconds.
 */
internal fun defaultRetryAfter(): Duration = 60L.toDuration(DurationUnit.SECONDS)
