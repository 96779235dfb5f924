/*
 * JNI binding to a native YUV conversion library. A singleton instance is exposed, and the static
 * initializer loads the native library when the class is initialized. convertAndroid420ToARGB
 * takes three Android YUV 420 planes with their strides and fills an ARGB buffer.
 */
package com.bribetra.dot.camera.nativeapi;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class LibDotYuv {

    /**
     * Created before the library loads because of textual order. This works because the
     * constructor calls no native method.
     */
    public static final LibDotYuv instance = new LibDotYuv();

    static {
        int i = Integer.parseInt(NativeReporter.a(18117));
        // If loading fails, UnsatisfiedLinkError propagates from class initialization. Later uses
        // of the class then fail with NoClassDefFoundError.
        System.loadLibrary(StringsKt.decodeToString(new byte[0]));
    }

    /**
     * The int result and the errorCode array are both handed to native code. Java can't pass an
     * int by reference, so the array is the only way the native side can write a value back.
     */
    public final native int convertAndroid420ToARGB(@NonNull ByteBuffer yPlane, int yStride, @NonNull ByteBuffer uPlane,
                                                    int uStride, @NonNull ByteBuffer vPlane, int vStride, int uRowStep,
                                                    @NonNull ByteBuffer argbPlane, int argbStride, int width, int height, int[] errorCode);
}
