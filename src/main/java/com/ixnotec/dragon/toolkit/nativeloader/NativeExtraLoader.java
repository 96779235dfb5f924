/*
 * Tries to load one native library during class initialisation; loaded stays false if it is
 * missing, and NativeFlags.extraLoaded copies it.
 */
package com.ixnotec.dragon.toolkit.nativeloader;

import strings.NativeReporter;

class NativeExtraLoader {

    static boolean loaded;

    static {
        try {
            NativeReporter.init(NativeExtraLoader.class, 796);
            System.loadLibrary(NativeReporter.get(20116));
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
        }
    }

    NativeExtraLoader() {
        super();
    }

}
