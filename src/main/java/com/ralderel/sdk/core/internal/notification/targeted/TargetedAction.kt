package com.ralderel.sdk.core.internal.notification.targeted

import strings.E

sealed class TargetedAction(val messageId: String, val channelId: String) {
    companion object {
        @JvmField
        var None: TargetedAction = ActionNone()
    }

    class ActionNone : TargetedAction(E.a(1630), E.a(1630))

    class AcceptAction(
        messageId: String,
        val invitationToken: String,
        val conversationId: String
    ) :
        TargetedAction(messageId, E.a(54150))

    class LaterAction(messageId: String) : TargetedAction(messageId, E.a(26335))
    class DeclineAction(
        messageId: String,
        channelId: String,
        val declineUrl: String,
        val declineData: String,
        val authToken: String
    ) : TargetedAction(messageId, channelId)

    class IgnoreAction(
        messageId: String,
        channelId: String,
        val ignoreUrl: String,
        val ignoreData: String,
        val authToken: String
    ) : TargetedAction(messageId, channelId)
}
