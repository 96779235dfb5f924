package com.ralderel.sdk.core.internal.call.model

import com.ralderel.sdk.core.model.ConversationParticipantInfo

/** Extends [RemoteCallParticipant] without adding anything. */
internal class CallParticipant(id: String, isMe: Boolean, info: ConversationParticipantInfo) : RemoteCallParticipant(id, isMe, info)
