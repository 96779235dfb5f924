/*
 * Watches the room's active speakers and hands the latest non-empty list in each 3000 ms window to
 * the speaker handler.
 */
package com.ralderel.livekitmodule.internal

import io.livekit.android.util.flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample

internal class RemoteParticipantsWatcher(
    private val provider: LiveKitProvider,
) {
    suspend fun watch() {

        // Returns at once when the provider has no room.
        val room = provider.room ?: return

        val speakersFlow = RoomActiveSpeakersReference(room).flow
        // Only non-empty lists of remote participants are passed on.
        val sampledSpeakersFlow = NonEmptyParticipantsFlow(RemoteParticipantsMapFlow(speakersFlow))
            .sample(3000L)
        sampledSpeakersFlow.collectLatest(ActiveSpeakerHandler(provider)::handle)
    }
}
