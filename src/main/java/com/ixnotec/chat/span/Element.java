package com.ixnotec.chat.span;

import java.util.HashMap;
import java.util.Map;

/** A link element of a chat message: its attributes by name and the text that it shows. */
public class Element {
    private final String data;
    private final Map<String, String> attributes;

    public Element(String data, Map<String, String> attributes) {
        this.data = data;
        this.attributes = attributes == null ? new HashMap<>() : new HashMap<>(attributes);
    }

    public String getData() {
        return data;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public String getAttributeValue(String name) {
        return attributes.get(name);
    }

    public boolean hasKey(String name) {
        return attributes.containsKey(name);
    }
}
