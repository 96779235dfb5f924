package com.ralderel.sdk.core.internal.module.conversation.model;

public enum ELayerType {
    UNKNOWN,
    MOBILE_COBROWSING
}
