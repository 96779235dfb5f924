/*
 * A callback that, when run, passes its owner and stored image proxy to
 * FaceCameraAnalyzer.launchProcessing.
 */
package com.bribetra.dot.capture2

import androidx.camera.core.ImageProxy

private class ImageProxyCallback2(
    private val owner: FaceCameraAnalyzer,
    private val proxy: ImageProxy
) : () -> Unit {
    override fun invoke() {
        FaceCameraAnalyzer.launchProcessing(this.owner, this.proxy)
    }
}
