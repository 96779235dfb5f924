package com.ralderel.livekitmodule.internal

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.model.MobileCallStream
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack
import kotlinx.coroutines.flow.FlowCollector
import strings.E

/**
 * Forwards room events to the provider. Subscribed tracks and stream-state changes each emit a
 * RemoteStreamEvent.Received; other events are only logged.
 */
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
        logger.d { "${E.a(34348)}${value.a()}" }
      }

      is RoomEvent.TrackSubscribed -> {
        logger.d { "${value::class.java.name}${E.a(34349)}${value.c().e().name}" }
        // The track is read with !!, so a null track throws here, before any Received event is
        // emitted.
        provider.getTrackSubscribed(
          participant = value.a(),
          publication = value.b(),
          track = value.b().h()!!,
        )

        val publication = value.b()
        // Each stream reports only its own kind. An audio publication always has videoEnabled
        // false, and a video publication always has audioEnabled false.
        val roomStream = MobileCallStream(
          trackSid = publication.e(),
          audioEnabled = publication.a() == Track.Kind.AUDIO && !publication.b(),
          videoEnabled = publication.a() == Track.Kind.VIDEO && !publication.b(),
        )

        provider
          .eventsSubject
          .onNext(BridgeEvent.EmitEvent.RemoteStreamEvent.Received(roomStream))
      }

      is RoomEvent.TrackUnsubscribed -> {
        logger.d { "${value::class.java.name}${E.a(34349)}${value.b().e().name}" }
        // The renderer is released and the sink detached before the handler is removed. If no
        // handler exists, nothing happens.
        provider.getParticipantHandlers()[value.a().h()]?.let { handler ->
          handler.renderer.release()
          handler.trackSink.detach()
          provider.getParticipantHandlers().remove(handler.participant.h())
        }
      }

      is RoomEvent.TrackStreamStateChanged -> {
        val publication = value.b()
        val participant = publication.d().get()

        // A video track is attached only when the stream turns ACTIVE for a remote participant's
        // camera video.
        if (value.a() == Track.StreamState.ACTIVE &&
            participant is RemoteParticipant &&
                publication.a() == Track.Kind.VIDEO &&
            publication.f() == Track.Source.CAMERA) {
          val track = value.b().h()
          if (track != null) {
           provider.getParticipantHandlers()[participant.h()!!]
             ?.attachVideoTrack(videoTrack = track as VideoTrack)
          }
        }

        // Received is emitted for every stream-state change, not only the ACTIVE camera case.
        val roomStream = MobileCallStream(
          trackSid = publication.e(),
          audioEnabled = publication.a() == Track.Kind.AUDIO && !publication.b(),
          videoEnabled = publication.a() == Track.Kind.VIDEO && !publication.b(),
        )

        provider
          .eventsSubject
          .onNext(BridgeEvent.EmitEvent.RemoteStreamEvent.Received(roomStream))
      }

      else -> logger.d { "$value" }
    }
  }
}
