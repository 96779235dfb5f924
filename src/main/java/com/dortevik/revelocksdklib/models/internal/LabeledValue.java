package com.dortevik.revelocksdklib.models.internal;

/**
 * A label with the time it was taken.
 */
public class LabeledValue {

    private final Long timestamp;
    private final String label;

    public LabeledValue(Long timestamp, String label) {
        this.timestamp = timestamp;
        this.label = label;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return label;
    }
}
