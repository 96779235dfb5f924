package com.ralderel.sdk.module.mobilecobrowsing.internal.model;

public enum CobrowsingAction {
    GoToChat,
    Stop
}
