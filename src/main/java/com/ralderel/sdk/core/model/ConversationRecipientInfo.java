/*
 * Read-only view of a conversation's recipient: its participation type, plus its name, target,
 * avatar and online state as strings.
 */
package com.ralderel.sdk.core.model;

public interface ConversationRecipientInfo {

    EConversationParticipationType getType();

    String getName();

    String getTargetId();

    String getAvatarId();

    String getOnlineState();
}
