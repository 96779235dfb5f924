/*
 * Narrows FrameAnalyzer to document analysis of CameraX ImageProxy frames passed to analyze.
 */
package com.bribetra.dot.autocapture;

import androidx.camera.core.ImageProxy;

import com.bribetra.dot.capture.FrameAnalyzer;

public interface DocumentImageAnalyzer extends FrameAnalyzer {
    @Override // com.bribetra.dot.capture.FrameAnalyzer
    void analyze(ImageProxy imageProxy);
}
