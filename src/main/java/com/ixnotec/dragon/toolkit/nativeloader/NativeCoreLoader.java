/*
 * Tries to load one native library during class initialisation; loaded stays false if it is
 * missing, and NativeFlags.coreLoaded copies it.
 */
package com.ixnotec.dragon.toolkit.nativeloader;

import strings.NativeReporter;

class NativeCoreLoader {
    static boolean loaded;

    static {
        try {
            NativeReporter.init(NativeCoreLoader.class, 795);
            System.loadLibrary(NativeReporter.get(20138));
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
        }
    }

    NativeCoreLoader() {
        super();
    }

}
