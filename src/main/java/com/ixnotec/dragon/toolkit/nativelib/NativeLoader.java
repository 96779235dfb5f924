/*
 * Loads the native library once, during class initialization, and records success in loaded; an
 * UnsatisfiedLinkError is logged and leaves loaded false instead of propagating.
 */
package com.ixnotec.dragon.toolkit.nativelib;

import com.ixnotec.dragon.toolkit.util.Logger2;

import strings.NativeReporter;

class NativeLoader {
    static boolean loaded;

    static {
        try {
            NativeReporter.register(NativeLoader.class, 823);
            System.loadLibrary(NativeReporter.get(51270));
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            Logger2.logError(NativeLoader.class, NativeReporter.get(51271), e);
            loaded = false;
        }
    }
}
