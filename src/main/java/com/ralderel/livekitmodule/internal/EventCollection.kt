/*
 * Collects a participant event flow by running a suspend lambda on each event in order.
 */
package com.ralderel.livekitmodule.internal

import io.livekit.android.events.EventListenable
import io.livekit.android.events.ParticipantEvent

internal suspend fun EventListenable<ParticipantEvent>.collectEvents(
  block: suspend (ParticipantEvent) -> Unit
) {
  this
    .events
    .collect(collector = ParticipantEventCollector(block))
}
