/*
 * Turns the local participant's camera off in the given room.
 */
package com.ralderel.livekitmodule.internal

import io.livekit.android.room.Room

internal suspend fun disableLocalVideo(
    livekitRoom: Room,
) {
    livekitRoom.localParticipant.setCameraEnabled(false)
}
