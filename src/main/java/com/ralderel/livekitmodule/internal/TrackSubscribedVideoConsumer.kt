/*
 * Turns a remote participant's video on/off flag into two notifications on the LiveKitProvider. A
 * StreamStateVideoChanged goes to callProviderDataSubject, followed by a PublishStateChanged
 * bridge event on eventsSubject. Both are keyed by the same stream id. The bridge event adds an
 * audio flag taken from the participant handler.
 */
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
        // This is null when there are no video publications or the first one lacks a track or sid.
        // In that case the participant's identity value becomes the stream id of both events.
        val firstVideoTrackSid =
            participant
                .videoTrackPublications
                .firstOrNull()
                ?.first
                ?.track
                ?.sid
        // Throws if participant.identity is null, before anything is emitted.
        livekitProvider.callProviderDataSubject.onNext(
            CallProvider.CallProviderData.StreamStateVideoChanged(
                personId = participant.identity!!.value,
                // Use the sid of the track if available, else the participant's id
                streamId = firstVideoTrackSid ?: participant.identity!!.value,
                hasVideo = hasVideo,
            ),
        )
        // The audio flag comes from participantHandler.participant at call time, so the incoming
        // video state is paired with the current audio state.
        val bridgeEventStream =
            MobileCallStream(
                streamId = firstVideoTrackSid ?: participant.identity!!.value,
                isPublishingAudio = participantHandler.participant.hasUnmutedAudioTracks,
                isPublishingVideo = hasVideo,
            )
        livekitProvider.eventsSubject.onNext(
            BridgeEvent.EmitEvent.RemoteStreamEvent.PublishStateChanged(bridgeEventStream),
        )
    }
}
