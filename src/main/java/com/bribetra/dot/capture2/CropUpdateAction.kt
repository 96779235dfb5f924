package com.bribetra.dot.capture2

import androidx.camera.core.ImageProxy

class CropUpdateAction(val analyzer: FaceCaptureAnalyzer, val frame: ImageProxy) : () -> Unit {
    override fun invoke() {
        FaceCaptureAnalyzer.updateCrop(analyzer, frame)
    }
}
