/*
 * Connects a room's event flows to the provider. Room events go through
 * ConfigureRoomEventCollector. Local-participant events are handled inline. A published video
 * track starts local video setup, and a mute change of the local participant posts its published
 * state. A mute change of any other participant becomes a PublishStateChanged bridge event. Each
 * call suspends its caller for as long as collection runs.
 */
package com.ralderel.livekitmodule.internal

import io.livekit.android.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.ralderel.livekitmodule.internal.livekit.hasUnmutedAudioTracks
import com.ralderel.livekitmodule.internal.livekit.hasUnmutedVideoTracks
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.model.MobileCallStream
import io.livekit.android.events.ParticipantEvent
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import strings.E

internal suspend fun Room.collectRoomEvents(
  provider: LiveKitProvider
) {
  // One ConfigureRoomEventCollector, bound to the provider, receives every room event in order.
  this
    .events
    .events
    .collect(collector = ConfigureRoomEventCollector(provider))
}

internal suspend fun CoroutineScope.observeParticipantEvents(
  room: Room,
  provider: LiveKitProvider
) = room.localParticipant.events.collectEvents { value ->
  if (value is ParticipantEvent.LocalTrackPublished) {
    logger.d { "${E.a(14317)}${value::class.java.name}${E.a(14316)}${value.publication.kind.name}" }

    if (value.publication.kind == Track.Kind.VIDEO) {
      // Setup runs in a child coroutine of the receiving scope, so the collector moves on to the
      // next event without waiting.
      launch {
        provider.setupLocalVideoIfNeeded(
          v = value.publication.track as LocalVideoTrack,
        )
      }
    }
  } else if (value is ParticipantEvent.TrackMuted ||
      value is ParticipantEvent.TrackUnmuted) {
    logger.d { "${E.a(14318)}${value::class.java.name}${E.a(14316)}" }

    if (value.participant is LocalParticipant) {
      when (value) {
        is ParticipantEvent.TrackMuted -> {
          // In both branches, any kind other than video, audio included, is posted as audio.
          if (value.publication.kind == Track.Kind.VIDEO) {
            provider.postVideoPublishedChanged(false)
          } else {
            provider.postAudioPublishedChanged(false)
          }
        }

        is ParticipantEvent.TrackUnmuted -> {
          if (value.publication.kind == Track.Kind.VIDEO) {
            // Unmuting posts the stored permission, not true, so unmuting video while
            // permissionData.video is false posts false.
            provider.postVideoPublishedChanged(provider.permissionData.video)
          } else {
            provider.postAudioPublishedChanged(provider.permissionData.audio)
          }
        }

        else -> Unit
      }
    } else {
      // Only TrackMuted and TrackUnmuted reach this branch, so one of the two casts matches.
      val publication = (value as? ParticipantEvent.TrackMuted)?.publication
        ?: (value as ParticipantEvent.TrackUnmuted).publication

      // Only the changed kind takes its flag from the publication. The other kind comes from the
      // participant's tracks, so muting audio can still report isPublishingVideo true.
      val roomStream = MobileCallStream(
        streamId = publication.sid,
        isPublishingAudio = if (publication.kind == Track.Kind.AUDIO) {
          !publication.muted
        } else {
          value.participant.hasUnmutedAudioTracks
        },
        isPublishingVideo = if (publication.kind == Track.Kind.VIDEO) {
          !publication.muted
        } else {
          value.participant.hasUnmutedVideoTracks
        },
      )

      provider
        .eventsSubject
        .onNext(BridgeEvent.EmitEvent.RemoteStreamEvent.PublishStateChanged(roomStream))
    }
  } else {
    // Every other participant event is only logged.
    logger.d { "${E.a(14318)}$value" }
  }
}
