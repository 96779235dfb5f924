/*
 * Casts each emitted value to a list, keeps only its RemoteParticipant elements and forwards that
 * list, possibly empty.
 */
package com.ralderel.livekitmodule.internal

import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteParticipantsMapCollector<T>(
    private val collector: FlowCollector<List<RemoteParticipant>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as List<*>).filterIsInstance<RemoteParticipant>())
    }
}
