package com.ralderel.sdk.core.internal.module.conversation.model;

public enum ELayerState {
    INITIAL,
    ACTIVATING,
    ACTIVE;

    public boolean isActivatingOrActive() {
        return this == ACTIVATING || this == ACTIVE;
    }
}
