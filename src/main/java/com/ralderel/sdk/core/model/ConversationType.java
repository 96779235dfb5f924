package com.ralderel.sdk.core.model;

public enum ConversationType {
    CHAT_REQUEST,
    OFFLINE_CHAT_REQUEST,
    VIDEO_REQUEST,
    AUDIO_REQUEST
}
