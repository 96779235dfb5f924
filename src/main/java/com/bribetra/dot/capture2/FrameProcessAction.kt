/*
 * Packs an analyzer and a camera frame into a callable that hands both to
 * FaceCaptureAnalyzer2.updateCrop.
 */
package com.bribetra.dot.capture2

import androidx.camera.core.ImageProxy

class FrameProcessAction(val processor: FaceCaptureAnalyzer2, val frame: ImageProxy) : () -> Unit {
    override fun invoke() {
        FaceCaptureAnalyzer2.updateCrop(processor, frame)
    }
}
