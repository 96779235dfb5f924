/*
 * Loads the native library in a static initializer when the class is first used. It picks one
 * library name for ARMv7 processors with NEON and another for all others, and records the outcome
 * in loaded, which NativeArchFlags copies.
 */
package com.ixnotec.dragon.toolkit.nativearch;

import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.internal.NativeUtils;

import strings.NativeReporter;

class NativeArchLoader {

    static boolean loaded;

    static {
        NativeReporter.init(NativeArchLoader.class, 483);
        boolean isARMProcessor = NativeUtils.isArmV7();
        boolean hasNeonSupport = NativeUtils.isNeonSupported();
        boolean isX86Processor = NativeUtils.isX86();

        try {
            if (isARMProcessor && hasNeonSupport) {
                System.loadLibrary(NativeReporter.get(5860));
            } else {
                System.loadLibrary(NativeReporter.get(5861));
            }
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            // A missing library is logged and leaves loaded false instead of failing class
            // initialisation.
            Logger2.logError(NativeArchLoader.class, NativeReporter.get(5862), e);
            loaded = false;
        }
    }

    NativeArchLoader() {
        super();
    }

}
