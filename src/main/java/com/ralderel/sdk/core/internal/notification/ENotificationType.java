package com.ralderel.sdk.core.internal.notification;

public enum ENotificationType {
    NEW_MESSAGE,
    READ_MESSAGE,
    INCOMING_CALL,
    REVOKE_CALL,
    MISSED_CALL,
    CONVERSATION_FORWARDING,
    CONVERSATION_INVITATION_REQUEST,
    DEPUTY_DELEGATION,
    INBOUND_REQUEST
}
