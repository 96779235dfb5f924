package com.ralderel.sdk.core.internal.model;

public enum EDeviceApplicationState {
    FOREGROUND,
    WILL_GO_BACKGROUND,
    BACKGROUND,
    WILL_GO_FOREGROUND,
    WILL_TERMINATE
}
