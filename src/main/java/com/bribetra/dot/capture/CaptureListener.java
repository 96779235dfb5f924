/*
 * Callbacks for preview start and stop, each delivered camera image, session start, and completed
 * camera2 capture results.
 */
package com.bribetra.dot.capture;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.ImageProxy;

public interface CaptureListener {
    void onPreview(CaptureConfig captureConfig);

    void onPreviewStopped(CaptureConfig captureConfig);

    void onImage(ImageProxy imageProxy);

    void onStart();

    void onCaptureCompleted(TotalCaptureResult totalCaptureResult);
}
