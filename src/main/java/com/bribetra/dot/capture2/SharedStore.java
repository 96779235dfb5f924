/*
 * Keeps a reference to the shared normalizer from SharedInstances2, so every instance holds that
 * same object instead of its own copy.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class SharedStore {
    public final RangeNormalizer store;

    public SharedStore() {
        RangeNormalizer store = SharedInstances2.normalizer;
        // Obfuscated strings are decoded and the results discarded
        int key = Integer.parseInt(NativeReporter.get(71091));
        StringsKt.decodeToString(new byte[]{});
        int key2 = Integer.parseInt(NativeReporter.get(71092));
        byte unused = (byte) (key2 + 65);
        StringsKt.decodeToString(new byte[]{});
        this.store = store;
    }
}
