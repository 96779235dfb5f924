/*
 * Immutable record of an id and a dialIn flag, compared by value.
 */
package com.ralderel.sdk.core.internal.call.model

data class ParticipantState(val id: String, val dialIn: Boolean)
