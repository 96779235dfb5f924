package com.ralderel.livekitmodule.internal

import io.livekit.android.room.Room

internal class PublishDisableAction(private val room: Room) {
    suspend fun run() {
        // Calls P0(false) without checking u() first, unlike RoomStateHandler.
        room.w0().P0(false)
    }
}
