/*
 * Wraps a single face handler in an immutable holder; the constructor stores the given handler as
 * it is.
 */
package com.bribetra.dot.capture2;

import com.bribetra.iface.FaceHandler;

import kotlin.text.StringsKt;

import strings.EncodedStrings;

public final class FaceHandlerHolder {
    /**
     * Final and set once, so the holder always refers to the handler it was built with.
     */
    public final FaceHandler handler;

    public FaceHandlerHolder(FaceHandler faceHandler) {
        int parseInt = Integer.parseInt(EncodedStrings.get(69456));
        byte b = (byte) (parseInt + 16);
        byte b1 = (byte) (parseInt + 20);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 21), b, (byte) (parseInt + 18), b1, (byte) (parseInt - 9), b,
                (byte) (parseInt + 29), (byte) (parseInt + 19), (byte) (parseInt + 27), b1, (byte) (parseInt + 33)});
        this.handler = faceHandler;
    }
}
