/*
 * Holds a recipient for a new conversation as a type name and an id. The two static from factories
 * are the only ways to create one.
 */
package com.ralderel.sdk.core.internal.model;

import com.ralderel.sdk.core.model.ConversationRecipient;

public class NewConversationRecipientStub {
    public String type;
    public String id;

    /**
     * Stores the recipient's type as its enum constant name. A null invitee, or a null type,
     * throws NullPointerException.
     */
    public static NewConversationRecipientStub from(final ConversationRecipient invitee) {
        return new NewConversationRecipientStub(invitee.getType().name(), invitee.getId());
    }

    public static NewConversationRecipientStub from(final String type, final String id) {
        return new NewConversationRecipientStub(type, id);
    }

    /**
     * Private, so every instance is created through one of the from factories.
     */
    private NewConversationRecipientStub(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
