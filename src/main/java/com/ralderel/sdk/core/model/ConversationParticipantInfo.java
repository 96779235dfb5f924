/*
 * Read-only view of one participant's identity and avatar display data; implementers must override
 * toString and return a non-null value.
 */
package com.ralderel.sdk.core.model;

import androidx.annotation.NonNull;

public interface ConversationParticipantInfo {
    String getId();

    String getAvatarUrl();

    String getDisplayName();

    String getInitials();

    String getAvatarBackgroundColor();

    EConversationParticipationType getParticipationType();

    @Override
    @NonNull
    String toString();
}
