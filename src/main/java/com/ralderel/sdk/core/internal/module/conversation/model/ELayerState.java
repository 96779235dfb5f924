package com.ralderel.sdk.core.internal.module.conversation.model;

public enum ELayerState {
    INITIAL,
    ACTIVE
}
