package com.bribetra.dot.capture

import androidx.camera.core.Camera
import kotlinx.coroutines.CoroutineScope

/** Switches the torch of the given camera on. */
internal fun torchEnableLambda(camera: Camera): suspend CoroutineScope.() -> Unit = {
    camera.cameraControl.enableTorch(true)
}
