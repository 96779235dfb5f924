package com.ralderel.livekitmodule.internal

import com.ralderel.livekitmodule.internal.livekit.hasUnmutedAudioTracks
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.model.MobileCallStream
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import io.livekit.android.room.participant.RemoteParticipant
import io.reactivex.rxjava3.functions.Consumer

internal class TrackSubscribedVideoConsumer(
    private val participant: RemoteParticipant,
    private val livekitProvider: LiveKitProvider,
    private val participantHandler: ParticipantHandler,
) : Consumer<Boolean> {
    override fun accept(hasVideo: Boolean) = handleVideoState(hasVideo)

    private fun handleVideoState(hasVideo: Boolean) {
        // Null when there is no first entry or its track is null; the participant id then serves
        // as the stream id.
        val firstVideoTrackSid =
            participant
                .t()
                .firstOrNull()
                ?.first
                ?.track
                ?.h()
        // Throws if participant.h() is null, before anything is emitted.
        livekitProvider.callProviderDataSubject.onNext(
            CallProvider.CallProviderData.StreamStateVideoChanged(
                dataId = participant.h()!!,
                // Use the sid of the track if available, else the participant's id
                streamId = firstVideoTrackSid ?: participant.h()!!,
                state = hasVideo,
            ),
        )
        // The audio flag is read from participantHandler when this runs, pairing the new video
        // state with the current audio state.
        val bridgeEventStream =
            MobileCallStream(
                streamId = firstVideoTrackSid ?: participant.h()!!,
                audioPublished = hasUnmutedAudioTracks(participantHandler.participant),
                videoPublished = hasVideo,
            )
        livekitProvider.livekitEventsSubject.onNext(
            BridgeEvent.EmitEvent.RemoteStreamEvent.PublishStateChanged(bridgeEventStream),
        )
    }
}
