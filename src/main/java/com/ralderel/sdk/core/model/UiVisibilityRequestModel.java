package com.ralderel.sdk.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.ui.RalderelUiRequestReason;

public class UiVisibilityRequestModel {
    private final RalderelUiRequestReason reason;
    private final String conversationId;
    private final boolean isVisible;

    public UiVisibilityRequestModel(RalderelUiRequestReason reason, String conversationId, boolean isVisible) {
        this.reason = reason;
        this.conversationId = conversationId;
        this.isVisible = isVisible;
    }

    @NonNull
    public RalderelUiRequestReason getReason() {
        return reason;
    }

    @Nullable
    public String getConversationId() {
        return conversationId;
    }

    public boolean isVisible() {
        return isVisible;
    }
}
