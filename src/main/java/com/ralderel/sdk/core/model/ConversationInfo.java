/*
 * Read-only view of one conversation's details. It pairs the reader's own participation type with
 * the other participants and a single recipient; visitor data may be null.
 */
package com.ralderel.sdk.core.model;

import androidx.annotation.Nullable;

import java.util.List;

public interface ConversationInfo {

    String getId();

    Double getCreationTimestamp();

    String getTopic();

    EConversationState getState();

    int getNotificationCount();

    EConversationParticipationType getMyParticipantType();

    List<ConversationParticipantInfo> getOtherParticipants();

    ConversationRecipientInfo getRecipient();

    @Nullable
    String getVisitorData();
}
