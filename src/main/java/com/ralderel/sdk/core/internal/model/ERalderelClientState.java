package com.ralderel.sdk.core.internal.model;

public enum ERalderelClientState {
    READY,
    ERROR
}
