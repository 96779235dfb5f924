/*
 * Narrows FrameStarter to one analyze call that takes a single CameraX ImageProxy frame.
 */
package com.bribetra.dot.capture2;

import androidx.camera.core.ImageProxy;

import com.bribetra.dot.capture.FrameStarter;

public interface FrameAnalyzer3 extends FrameStarter {
    @Override
    public void analyze(ImageProxy frame);
}
