package com.ralderel.sdk.core.internal.webview;

public enum EBackButtonAction {
    NAVIGATE_BACK,
    NAVIGATE_TO,
    NAVIGATE_STACK_EMPTY
}
