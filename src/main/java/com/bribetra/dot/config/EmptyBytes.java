/*
 * Holds two public static byte arrays, both declared with no elements.
 */
package com.bribetra.dot.config;

public abstract class EmptyBytes {
    public static final byte[] empty1 = {};
    public static final byte[] empty2 = {};
}
