/*
 * Narrows the frame starter contract to an analyzer that receives each camera frame as an
 * ImageProxy.
 */
package com.bribetra.dot.capture2;

import androidx.camera.core.ImageProxy;

import com.bribetra.dot.capture.FrameStarter;

public interface FrameAnalyzer extends FrameStarter {
    @Override
    void analyze(ImageProxy imageProxy);
}
