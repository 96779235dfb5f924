/*
 * Restates FrameStarter's analyze method, which takes camera frames as CameraX ImageProxy objects.
 */
package com.bribetra.dot.capture2;

import androidx.camera.core.ImageProxy;

import com.bribetra.dot.capture.FrameStarter;

public interface ImageAnalyzer extends FrameStarter {
    @Override
    void analyze(ImageProxy imageProxy);
}
