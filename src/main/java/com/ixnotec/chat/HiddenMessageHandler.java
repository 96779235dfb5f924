package com.ixnotec.chat;

import java.util.HashSet;
import java.util.Set;

/** The texts of one side of the conversation that are sent or received but not shown. */
public final class HiddenMessageHandler {
    private Set<String> hiddenMessages = new HashSet<>();

    public void setHiddenMessages(Set<String> hiddenMessages) {
        this.hiddenMessages = new HashSet<>(hiddenMessages);
    }

    boolean isHidden(String text) {
        return hiddenMessages.contains(text);
    }
}
