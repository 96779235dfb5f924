/*
 * Extension properties report whether any video or audio publication of a participant is unmuted;
 * a participant with no publications yields false.
 */
package com.ralderel.livekitmodule.internal.livekit

import io.livekit.android.room.participant.Participant

val Participant.hasUnmutedVideoTracks: Boolean
    get() = videoTrackPublications.any { !it.first.muted }

val Participant.hasUnmutedAudioTracks: Boolean
    get() = audioTrackPublications.any { !it.first.muted }
