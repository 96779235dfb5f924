/*
 * Turns a remote participant's audio on/off flag into two notifications on the LiveKitProvider. A
 * StreamStateAudioChanged goes to callProviderDataSubject first, and then a PublishStateChanged
 * bridge event goes to eventsSubject. Both use the same stream id. The bridge event also carries a
 * video flag read from the participant handler.
 */
package com.ralderel.livekitmodule.internal

import com.ralderel.livekitmodule.internal.livekit.hasUnmutedVideoTracks
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.model.MobileCallStream
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import com.ralderel.sdk.core.internal.utils.Logger
import io.livekit.android.room.participant.RemoteParticipant
import io.reactivex.rxjava3.functions.Consumer
import strings.NativeReporter

internal class TrackSubscribedAudioConsumer(
    private val participant: RemoteParticipant,
    private val livekitProvider: LiveKitProvider,
    private val participantHandler: ParticipantHandler,
) : Consumer<Boolean> {
    override fun accept(hasAudio: Boolean) {
        Logger.v(tag, NativeReporter.getString(23342) + hasAudio)
        // This is null when there are no audio publications or the first one has no track or sid.
        // For example, an empty list makes both events use the identity value as stream id.
        val firstAudioTrackSid =
            participant
                .audioTrackPublications
                .firstOrNull()
                ?.first
                ?.track
                ?.sid
        // Throws if participant.identity is null, before either event is emitted.
        livekitProvider.callProviderDataSubject.onNext(
            CallProvider.CallProviderData.StreamStateAudioChanged(
                personId = participant.identity!!.value,
                // Use the sid of the track if available, else the participant's id
                streamId = firstAudioTrackSid ?: participant.identity!!.value,
                hasAudio = hasAudio,
            ),
        )
        // The video flag is read from participantHandler.participant on each call, so the new
        // audio state is paired with whatever video state exists at that moment.
        val bridgeEventStream =
            MobileCallStream(
                streamId = firstAudioTrackSid ?: participant.identity!!.value,
                isPublishingAudio = hasAudio,
                isPublishingVideo = participantHandler.participant.hasUnmutedVideoTracks,
            )

        // This is emitted only after the call-data event above has been pushed.
        livekitProvider.eventsSubject.onNext(
            BridgeEvent.EmitEvent.RemoteStreamEvent.PublishStateChanged(
                bridgeEventStream,
            ),
        )
    }
}
