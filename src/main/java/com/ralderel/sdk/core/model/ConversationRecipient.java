/*
 * Mutable holder that pairs a recipient id with its recipient type; setters can replace either
 * field after construction.
 */
package com.ralderel.sdk.core.model;

import strings.NativeReporter;

public class ConversationRecipient {

    public static final String CONVERSATION_RECIPIENT_ID = null;
    public static final String CONVERSATION_RECIPIENT_TYPE = null;

    static {
        // Runs once, when the class is initialized, before any constructor or static member use
        // completes.
        NativeReporter.initClass(ConversationRecipient.class, 924);
    }

    private String id;

    private ConversationRecipientType type;

    public ConversationRecipient(String id, ConversationRecipientType type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public ConversationRecipientType getType() {
        return type;
    }

    /**
     * Each setter changes only its own field and makes no checks, so null is accepted.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setType(ConversationRecipientType type) {
        this.type = type;
    }
}
