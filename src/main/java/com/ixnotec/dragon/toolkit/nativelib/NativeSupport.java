/*
 * Republishes NativeLoader's result; initializing this class forces the library load first.
 */
package com.ixnotec.dragon.toolkit.nativelib;

public abstract class NativeSupport {
    public static final boolean loaded;

    static {
        loaded = NativeLoader.loaded;
    }
}
