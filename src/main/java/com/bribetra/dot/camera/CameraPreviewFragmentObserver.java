/*
 * Ties a CameraLifecycle to an Android lifecycle: the camera starts on resume and stops on pause.
 * It has an effect only after it is added as an observer to a lifecycle owner. Since Android
 * alternates resume and pause, start and stop alternate too, and every stop follows a start.
 */
package com.bribetra.dot.camera;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bribetra.dot.capture.CameraLifecycle;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class CameraPreviewFragmentObserver implements DefaultLifecycleObserver {

    /**
     * Its start is called on every resume and its stop on every pause.
     */
    public final CameraLifecycle cameraController;

    public CameraPreviewFragmentObserver(@NonNull CameraLifecycle cameraController) {
        int i = Integer.parseInt(NativeReporter.a(18336));
        StringsKt.decodeToString(new byte[]{(byte) (i + 47), (byte) (i + 49), (byte) (i + 49), (byte) (i + 51),
                (byte) (i + 58), (byte) (i + 51), (byte) (i + 64), (byte) (i + 61), (byte) (i + 59), (byte) (i + 51),
                (byte) (i + 66), (byte) (i + 51), (byte) (i + 64), (byte) (i + 33), (byte) (i + 51), (byte) (i + 60),
                (byte) (i + 65), (byte) (i + 61), (byte) (i + 64)});
        this.cameraController = cameraController;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        int i = Integer.parseInt(NativeReporter.a(18338));
        StringsKt.decodeToString(new byte[0]);
        // The default interface method is empty, so this super call does nothing. It keeps the
        // base step first and the camera start second.
        DefaultLifecycleObserver.super.onResume(owner);

        cameraController.start();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        int i = Integer.parseInt(NativeReporter.a(18337));
        StringsKt.decodeToString(new byte[0]);
        // The default onPause is empty. The camera stop is the only effect of this callback.
        DefaultLifecycleObserver.super.onPause(owner);

        cameraController.stop();
    }
}
