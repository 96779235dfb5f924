package com.ralderel.sdk.core.model;

public enum EConversationState {
    ACTIVE,
    CLOSED
}
