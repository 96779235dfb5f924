package com.ralderel.sdk.core.ui;

public enum RalderelUiHideRequestReason {
    REQUESTED_BY_USER,
    OTHER
}
