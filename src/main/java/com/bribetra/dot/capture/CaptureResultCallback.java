/*
 * Adapts a camera2 capture callback to a Kotlin function, passing each completed capture's
 * TotalCaptureResult to it; the other capture events keep the empty behaviour inherited from
 * CaptureCallback.
 */
package com.bribetra.dot.capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Single CaptureCallback that forwards only onCaptureCompleted to the given callback.
 */
public final class CaptureResultCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * Runs on whatever thread, handler or executor the camera2 capture request was registered
     * with.
     */
    public final Function1<TotalCaptureResult, Unit> callback;

    /**
     * @param callback     invoked with TotalCaptureResult on each completed capture
     */
    public CaptureResultCallback(final Function1<TotalCaptureResult, Unit> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onCaptureCompleted(final CameraCaptureSession session, final CaptureRequest request, final TotalCaptureResult result) {
        int offset = Integer.parseInt(NativeReporter.get(51153));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 198), (byte) (offset + 184), (byte) (offset + 198),
                (byte) (offset + 198), (byte) (offset + 188), (byte) (offset + 194), (byte) (offset + 193)});
        int offset2 = Integer.parseInt(NativeReporter.get(51154));
        StringsKt.decodeToString(new byte[]{(byte) (offset2 + 69), (byte) (offset2 + 56), (byte) (offset2 + 68),
                (byte) (offset2 + 72), (byte) (offset2 + 56), (byte) (offset2 + 70), (byte) (offset2 + 71)});
        Integer.parseInt(NativeReporter.get(51155));
        StringsKt.decodeToString(new byte[]{});
        // Only the result reaches the callback; the session and request are dropped, so the
        // callback cannot tell which request completed.
        this.callback.invoke(result);
    }
}
