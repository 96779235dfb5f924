package com.ralderel.livekitmodule.internal

import io.livekit.android.room.Room
import io.livekit.android.util.flow

internal suspend fun LiveKitProvider.collectAudioLevel(livekitRoom: Room) {
    val audioLevelFlow =
        (livekitRoom.localParticipant::audioLevel).flow

    // Levels that arrive while androidLiveKitPublisher is null are dropped.
    audioLevelFlow.collect { audioLevel ->
        androidLiveKitPublisher?.setAudioLevel(audioLevel)
    }
}
