/*
 * Holds one conversation participant's identity and avatar details and exposes them through the
 * ConversationParticipantInfo getters, each of which returns its field unchanged. The id and
 * display name are fixed once constructed, while initials, avatar URL, avatar background color and
 * participation type stay public and can be reassigned. The five-argument constructor leaves the
 * participation type null until a caller sets it.
 */
package com.ralderel.sdk.core.internal.model;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.model.ConversationParticipantInfo;
import com.ralderel.sdk.core.model.EConversationParticipationType;

import strings.NativeReporter;

public class ConversationParticipantInfoStub implements ConversationParticipantInfo {
    public final String id;
    public final String displayName;
    public String nameInitials;
    public String avatarUrl;
    public String avatarBackgroundColor;
    /**
     * Backs getParticipationType(); it stays null when the five-argument constructor was used and
     * nothing has assigned it.
     */
    public EConversationParticipationType getParticipationType;

    public ConversationParticipantInfoStub(final String id, final String displayName, final String nameInitials, final String avatarUrl, final String avatarBackgroundColor) {
        this.id = id;
        this.displayName = displayName;
        this.nameInitials = nameInitials;
        this.avatarUrl = avatarUrl;
        this.avatarBackgroundColor = avatarBackgroundColor;
    }

    public ConversationParticipantInfoStub(final String id, final String displayName, final String nameInitials, final String avatarUrl, final String avatarBackgroundColor, final EConversationParticipationType getParticipationType) {
        this.id = id;
        this.displayName = displayName;
        this.nameInitials = nameInitials;
        this.avatarUrl = avatarUrl;
        this.avatarBackgroundColor = avatarBackgroundColor;
        this.getParticipationType = getParticipationType;
    }

    @Override
    public String getAvatarBackgroundColor() {
        return avatarBackgroundColor;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getInitials() {
        return nameInitials;
    }

    @Override
    public EConversationParticipationType getParticipationType() { return getParticipationType; }

    @NonNull
    @Override
    public String toString() {
        // Joins the display name and id with two strings taken from NativeReporter.get; a null
        // name or id is printed as "null" by string concatenation.
        return displayName + NativeReporter.get(64380) + id + NativeReporter.get(64381);
    }
}
