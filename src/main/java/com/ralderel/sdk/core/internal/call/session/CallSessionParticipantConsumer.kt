/*
 * Stores each emitted participant info list on the session's participantInfo and replaces the
 * previous list. Nothing else is updated or emitted.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.model.ConversationParticipantInfo
import io.reactivex.rxjava3.functions.Consumer

internal class CallSessionParticipantConsumer(
    private val session: CallSession
) : Consumer<List<ConversationParticipantInfo>> {
    override fun accept(conversations: List<ConversationParticipantInfo>) {
        session.participantInfo = conversations

    }
}
