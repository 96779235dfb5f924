package com.ralderel.livekitmodule.internal

import io.livekit.android.util.e
import kotlinx.coroutines.flow.i
import kotlinx.coroutines.flow.o

internal class RemoteParticipantsWatcher(
    private val provider: LiveKitProvider,
) {
    suspend fun watch() {

        // With no room, nothing is collected.
        val room = provider.room ?: return

        val speakersFlow = RoomN0Reference(room).e()
        // Only non-empty lists of remote participants are passed on.
        val sampledSpeakersFlow = NonEmptyParticipantsFlow(RemoteParticipantsMapFlow(speakersFlow))
            .o(3000L)
        sampledSpeakersFlow.i(ActiveSpeakerHandler(provider)::handle)
    }
}
