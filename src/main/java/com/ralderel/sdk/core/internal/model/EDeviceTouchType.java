package com.ralderel.sdk.core.internal.model;

public enum EDeviceTouchType {
    TOUCH_START,
    TOUCH_END
}
