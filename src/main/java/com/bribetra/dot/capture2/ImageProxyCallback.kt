/*
 * Binds an analyzer to an image proxy, so that invoking it asks the analyzer to update its crop
 * from that proxy.
 */
package com.bribetra.dot.capture2

import androidx.camera.core.ImageProxy

class ImageProxyCallback(private val analyzer: FaceCaptureAnalyzer, private val proxy: ImageProxy) :
    () -> Unit {
    override operator fun invoke() {
        FaceCaptureAnalyzer.updateCrop(analyzer, proxy)
    }
}
