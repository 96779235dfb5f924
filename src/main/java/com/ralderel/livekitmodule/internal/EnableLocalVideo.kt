/*
 * Turns the local participant's camera on in the given room.
 */
package com.ralderel.livekitmodule.internal

import io.livekit.android.room.Room

internal suspend fun enableLocalVideo(
    livekitRoom: Room,
) {
    livekitRoom.localParticipant.setCameraEnabled(true)
}
