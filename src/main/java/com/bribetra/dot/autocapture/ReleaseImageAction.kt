package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy

internal class ReleaseImageAction(private val owner: DocumentAutoCaptureAnalyzer, private val image: ImageProxy) : () -> Unit {

    override fun invoke() {
        owner.processFrame(image)
    }
}
