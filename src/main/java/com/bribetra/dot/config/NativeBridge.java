/*
 * Holds a NativeCheck built in the constructor, after the DefaultLibDotCore singleton is read so
 * that class is initialized first. The static block runs once, at class load, before any
 * constructor.
 */
package com.bribetra.dot.config;

import com.bribetra.dot.core.nativeapi.DefaultLibDotCore;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class NativeBridge {
    public final NativeCheck loader;

    public NativeBridge() {
        DefaultLibDotCore core = DefaultLibDotCore.instance;
        NativeCheck loader = new NativeCheck();
        int b = Integer.parseInt(NativeReporter.a(1160));
        StringsKt.decodeToString(new byte[]{(byte) (b + 25), (byte) (b + 28), (byte) (b + 31), (byte) (b + 24),
                (byte) (b - 12), (byte) (b + 22), (byte) (b + 22), (byte) (b + 24), (byte) (b + 38), (byte) (b + 38),
                (byte) (b - 10), (byte) (b + 27), (byte) (b + 24), (byte) (b + 22), (byte) (b + 30), (byte) (b + 24),
                (byte) (b + 37)});
        this.loader = loader;
    }

    static {
        int b = Integer.parseInt(NativeReporter.a(1159));
        // If the decoded text is not numeric, NumberFormatException fails class initialization,
        // and every later use of the class throws NoClassDefFoundError.
        b = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (b - 28), (byte) (b - 35)}));
        StringsKt.decodeToString(new byte[]{});
    }
}
