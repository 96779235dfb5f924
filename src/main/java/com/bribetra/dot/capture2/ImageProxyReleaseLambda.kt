/*
 * Adapts an analyzer and a camera ImageProxy to a no-argument function that hands both to
 * CameraFaceAnalyzer.processFrame when called.
 */
package com.bribetra.dot.capture2

import androidx.camera.core.ImageProxy

class ImageProxyReleaseLambda(
    private val analyzer: CameraFaceAnalyzer,
    private val image: ImageProxy
) : () -> Unit {
    override fun invoke() {
        CameraFaceAnalyzer.processFrame(analyzer, image)
    }
}
