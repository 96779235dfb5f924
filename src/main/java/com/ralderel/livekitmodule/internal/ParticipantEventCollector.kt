/*
 * Adapts a suspend lambda into a FlowCollector, passing each participant event straight to it
 * unfiltered.
 */
package com.ralderel.livekitmodule.internal

import io.livekit.android.events.ParticipantEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantEventCollector(
  private val block: suspend (ParticipantEvent) -> Unit
) : FlowCollector<ParticipantEvent> {
  override
  suspend fun emit(
    value: ParticipantEvent
  ) = block(value)
}
