/*
 * Key selector that identifies each ParticipantState in a list by its id.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.model.ParticipantState

internal val CallSessionObservableListSubscriberKey: (data: ParticipantState) -> String =
    ParticipantState::id
