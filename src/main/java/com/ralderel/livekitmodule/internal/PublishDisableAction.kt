package com.ralderel.livekitmodule.internal

import io.livekit.android.room.Room

internal class PublishDisableAction(private val room: Room) {
    suspend fun run() {
        // Calls setCameraEnabled(false) without checking isCameraEnabled() first, unlike RoomStateHandler.
        room.localParticipant.setCameraEnabled(false)
    }
}
