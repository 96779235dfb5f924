/*
 * Carries the reason the UI is asked to hide and, optionally, the conversation the request
 * concerns.
 */
package com.ralderel.sdk.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.ui.RalderelUiHideRequestReason;

public class UiHideRequestModel {
    private RalderelUiHideRequestReason hideReason;
    private String conversationId;

    public UiHideRequestModel(RalderelUiHideRequestReason hideReason, String conversationId) {
        this.hideReason = hideReason;
        this.conversationId = conversationId;
    }

    public static UiHideRequestModel createOnUserInteraction() {
        // A user-initiated hide names no conversation, so getConversationId returns null for it.
        return new UiHideRequestModel(RalderelUiHideRequestReason.REQUESTED_BY_USER, null);
    }

    @Nullable
    public String getConversationId() {
        return conversationId;
    }

    /**
     * Marked non-null, but the public constructor makes no check, so callers must pass a reason.
     */
    @NonNull
    public RalderelUiHideRequestReason getHideReason() {
        return hideReason;
    }
}
