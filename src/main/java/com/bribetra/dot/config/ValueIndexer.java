package com.bribetra.dot.config;

/**
 * Turns a value of a camera capture result into the int that the frame statistics keep for it:
 * a number by its integer value, a boolean as 1 or 0, anything else by its hash.
 */
public final class ValueIndexer {

    private ValueIndexer() {
    }

    public static int toIndex(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        return value.hashCode();
    }
}
