/*
 * Passes each emitted participant-state list unchanged to the session's observableListSubscriber,
 * the same subscriber that the action consumer feeds.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.model.ParticipantState
import io.reactivex.rxjava3.functions.Consumer

internal class CallSessionParticipantListConsumer(
    private val session: CallSession
) : Consumer<List<ParticipantState>> {
    override fun accept(t: List<ParticipantState>) {
        session.observableListSubscriber.accept(t ?: emptyList())
    }
}
