/*
 * Wraps a participant-list flow so that collectors never receive an empty list; each collect call
 * builds a fresh filtering collector.
 */
package com.ralderel.livekitmodule.internal

import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyParticipantsFlow(
    private val flow: Flow<List<RemoteParticipant>>,
) : Flow<List<RemoteParticipant>> {
    override suspend fun collect(collector: FlowCollector<List<RemoteParticipant>>) {
        return flow.collect(NonEmptyParticipantsCollector(collector))
    }
}
