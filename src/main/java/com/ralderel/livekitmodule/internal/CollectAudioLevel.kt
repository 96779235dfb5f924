package com.ralderel.livekitmodule.internal

import io.livekit.android.room.Room
import io.livekit.android.util.flow

internal suspend fun LiveKitProvider.collectAudioLevel(livekitRoom: Room) {
    val audioLevelFlow =
        (livekitRoom.localParticipant::audioLevel).flow

    // Levels that arrive while publisher is null are dropped.
    audioLevelFlow.collect { audioLevel ->
        publisher?.setAudioLevel(audioLevel)
    }
}
