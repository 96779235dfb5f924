/*
 * Holds one shared zero-length byte array for code that needs an empty value.
 */
package com.bribetra.dot.config;

public abstract class ByteConstants {

    public static final byte[] EMPTY = {};
}
