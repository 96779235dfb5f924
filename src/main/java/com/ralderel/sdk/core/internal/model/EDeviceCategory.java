package com.ralderel.sdk.core.internal.model;

public enum EDeviceCategory {
    PHONE,
    TABLET
}
