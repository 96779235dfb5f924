/*
 * Declares a frame analyzer that takes CameraX ImageProxy frames through FrameStarter's analyze.
 */
package com.bribetra.dot.capture2;

import androidx.camera.core.ImageProxy;

import com.bribetra.dot.capture.FrameStarter;

public interface FrameAnalyzer2 extends FrameStarter {
    @Override
    void analyze(ImageProxy image);
}
