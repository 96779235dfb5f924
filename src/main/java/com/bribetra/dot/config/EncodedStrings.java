package com.bribetra.dot.config;

/**
 * The telemetry client's key and id, stored as bytes. They are not part of the source here and stay
 * empty.
 */
public final class EncodedStrings {

    public static final byte[] LEADING = {};

    public static final byte[] TRAILING = {};

    private EncodedStrings() {
    }
}
