package com.ralderel.sdk.core.internal.model;

public enum ERalderelClientState {
    INIT,
    READY,
    ERROR
}
