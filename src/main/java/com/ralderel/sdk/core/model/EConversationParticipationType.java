/*
 * Lists a participant's role in a conversation; each constant carries a string equal to its own
 * name, which getType returns.
 */
package com.ralderel.sdk.core.model;

public enum EConversationParticipationType {

    NONE("NONE"),
    ASSIGNED_AGENT("ASSIGNED_AGENT"),
    CONTEXT_PERSON("CONTEXT_PERSON"),
    SECONDARY_AGENT("SECONDARY_AGENT"),
    SECONDARY_VISITOR("SECONDARY_VISITOR");

    private String type;

    EConversationParticipationType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
