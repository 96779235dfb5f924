/*
 * Adapts an untyped flow into a flow of RemoteParticipant lists, collecting the source through a
 * filtering collector on each collect.
 */
package com.ralderel.livekitmodule.internal

import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteParticipantsMapFlow(
    private val flow: Flow<*>,
) : Flow<List<RemoteParticipant>> {
    override suspend fun collect(collector: FlowCollector<List<RemoteParticipant>>) {
        return flow.collect(RemoteParticipantsMapCollector<Any?>(collector))
    }
}
