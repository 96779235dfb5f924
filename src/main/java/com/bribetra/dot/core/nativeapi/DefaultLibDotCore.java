/*
 * Singleton JNI gateway. call passes a byte array into native code and returns the byte array that
 * native code produces. The static initializer loads the backing native library when the class is
 * initialized.
 */
package com.bribetra.dot.core.nativeapi;

import androidx.annotation.NonNull;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DefaultLibDotCore implements LibDotCore {

    public static final DefaultLibDotCore instance = new DefaultLibDotCore();

    /**
     * A single bytes-in, bytes-out entry point. Whatever is in the request and reply byte arrays
     * is handled entirely on the native side.
     */
    @NonNull
    @Override
    public native byte[] call(@NonNull byte[] input);

    static {
        int i = Integer.parseInt(NativeReporter.a(12302));
        // If the library can't be loaded, UnsatisfiedLinkError escapes class initialization, and
        // instance is never usable.
        System.loadLibrary(StringsKt.decodeToString(new byte[]{(byte) (i + 46), (byte) (i + 57), (byte) (i + 62),
                (byte) (i + 45), (byte) (i + 57), (byte) (i + 60), (byte) (i + 47)}));
    }
}
