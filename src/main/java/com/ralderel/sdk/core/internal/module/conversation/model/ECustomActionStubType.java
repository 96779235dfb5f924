package com.ralderel.sdk.core.internal.module.conversation.model;

public enum ECustomActionStubType {
    CONVERSATION,
    MESSAGE,
    PERSON
}
