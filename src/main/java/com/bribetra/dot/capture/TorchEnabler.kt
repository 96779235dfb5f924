/*
 * Turns on the torch of the fragment's bound camera; the !! throws if mCamera is still null.
 */
package com.bribetra.dot.capture

import androidx.camera.core.Camera

internal class TorchEnabler(
    private val mFragment: BaseCameraFragment
) {
    fun enableTorch() {
        val camera: Camera = mFragment.mCamera!!
        camera.cameraControl.enableTorch(true)
    }
}
