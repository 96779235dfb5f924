package com.ralderel.sdk.module.mobilecobrowsing.internal.screencapturer;

public enum ERunState {
    RUNNING,
    PAUSED,
    STOPPED
}
