package com.ralderel.livekitmodule.internal

import io.livekit.android.room.Room

internal class PublishLocalParticipantAction(private val room: Room) {
    suspend fun run() {
        LiveKitProvider.TAG
        // Passes true to setCameraEnabled(); the disable paths pass false.
        room.localParticipant.setCameraEnabled(true)
    }
}
