package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy

internal class ReleaseImageAction(private val owner: DocumentAutoCaptureAnalyzer, private val image: ImageProxy) : () -> Unit {

    override fun invoke() {
        // The first frame gives the geometry that prepare reads.
        if (owner.documentState == null) {
            DocumentAutoCaptureAnalyzer.initializeGeometry(owner, image)
        }
    }
}
