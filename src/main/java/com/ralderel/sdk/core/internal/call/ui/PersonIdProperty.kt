/*
 * Reads a remote participant's personId, for use as a key selector.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.call.model.RemoteCallParticipant

internal object PersonIdProperty {
    fun get(participant: RemoteCallParticipant) = participant.personId
}
