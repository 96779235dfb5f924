package com.ralderel.sdk.core.ui;

public enum RalderelUiRequestReason {
    NEW_MESSAGES,
    INCOMING_CALL,
    MISSED_CALL,
    OTHER
}
