/*
 * Loads a native library once, on first use of the class, and exposes three native CPU checks plus
 * a flag saying whether the load worked.
 */
package com.ixnotec.dragon.toolkit.util.internal;

import com.ixnotec.dragon.toolkit.util.Logger2;

import strings.NativeReporter;

public class NativeUtils {
    
    public final static boolean libraryLoaded;
    
    public static native boolean isArmV7();
    public static native boolean isNeonSupported();
    public static native boolean isX86();

    static {
        // A failed load is logged, not rethrown, leaving libraryLoaded false; the native methods
        // would then throw UnsatisfiedLinkError.
        boolean load = false;
        try {
            System.loadLibrary(NativeReporter.a(66378));
            load = true;
        } catch (UnsatisfiedLinkError e) {
            Logger2.logError(NativeUtils.class, NativeReporter.a(66379), e);
        }
        libraryLoaded = load;
    }
}
