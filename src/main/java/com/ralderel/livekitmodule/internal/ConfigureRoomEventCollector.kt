/*
 * Turns room events into provider work and bridge events, logging each one by class name. A track
 * subscription hands the track to the provider, then emits a Received stream event. An
 * unsubscription releases the participant's handler and drops it. A stream-state change may first
 * set up camera video on a remote participant's handler, then emits Received. The provider's
 * participantHandlers map, keyed by identity value, is state shared with the provider.
 */
package com.ralderel.livekitmodule.internal

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.model.MobileCallStream
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack
import kotlinx.coroutines.flow.FlowCollector
import strings.E

internal class ConfigureRoomEventCollector(
  private val provider: LiveKitProvider,
) : FlowCollector<RoomEvent> {

  override
  suspend fun emit(
    value: RoomEvent
  ) {

    logger.d { "${E.a(34347)}${value::class.java.name}" }

    when (value) {

      is RoomEvent.ConnectionQualityChanged -> {
        logger.d { "${E.a(34348)}${value.quality}" }
      }

      is RoomEvent.TrackSubscribed -> {
        logger.d { "${value::class.java.name}${E.a(34349)}${value.track.kind.name}" }
        // The provider gets the track before the Received event goes out, so listeners hear of the
        // stream only after this call returns.
        provider.onTrackSubscribed(
          participant = value.participant,
          publication = value.publication,
          track = value.publication.track!!,
        )

        val publication = value.publication
        // Each stream reports only its own kind. An audio publication always has isPublishingVideo
        // false, and a video publication always has isPublishingAudio false.
        val roomStream = MobileCallStream(
          streamId = publication.sid,
          isPublishingAudio = publication.kind == Track.Kind.AUDIO && !publication.muted,
          isPublishingVideo = publication.kind == Track.Kind.VIDEO && !publication.muted,
        )

        provider
          .eventsSubject
          .onNext(BridgeEvent.EmitEvent.RemoteStreamEvent.Received(roomStream))
      }

      is RoomEvent.TrackUnsubscribed -> {
        logger.d { "${value::class.java.name}${E.a(34349)}${value.track.kind.name}" }
        // Lookup and removal both use the identity value as the key, and if no handler exists for
        // it nothing is released. The renderer and sink are let go before the entry leaves the
        // map.
        provider.participantHandlers[value.participant.identity?.value]?.let { handler ->
          handler.renderer.release()
          handler.trackSink.detach()
          provider.participantHandlers.remove(handler.participant.identity?.value)
        }
      }

      is RoomEvent.TrackStreamStateChanged -> {
        val publication = value.trackPublication
        val participant = publication.participant.get()

        // A screen-share video, or any state other than ACTIVE, skips setup and goes straight to
        // the Received event.
        if (value.streamState == Track.StreamState.ACTIVE &&
            participant is RemoteParticipant &&
                publication.kind == Track.Kind.VIDEO &&
            publication.source == Track.Source.CAMERA) {
          val track = value.trackPublication.track
          if (track != null) {
           provider.participantHandlers[participant.identity!!.value]
             ?.setupVideoIfNeeded(track = track as VideoTrack)
          }
        }

        // This is sent on every state change, so a muted video stream still goes out with both
        // flags false.
        val roomStream = MobileCallStream(
          streamId = publication.sid,
          isPublishingAudio = publication.kind == Track.Kind.AUDIO && !publication.muted,
          isPublishingVideo = publication.kind == Track.Kind.VIDEO && !publication.muted,
        )

        provider
          .eventsSubject
          .onNext(BridgeEvent.EmitEvent.RemoteStreamEvent.Received(roomStream))
      }

      else -> logger.d { "$value" }
    }
  }
}
