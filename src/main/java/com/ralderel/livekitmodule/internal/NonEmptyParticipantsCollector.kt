/*
 * Forwards non-empty list values to the wrapped collector and drops empty ones.
 */
package com.ralderel.livekitmodule.internal

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyParticipantsCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as List<*>).isNotEmpty()) collector.emit(value)
    }
}
