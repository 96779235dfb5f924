package com.ralderel.sdk.core.model;

/**
 * Whom a new conversation goes to: one person (an agent) or a queue of agents.
 */
public enum ConversationRecipientType {
    PERSON,
    QUEUE
}
