package com.bribetra.dot.capture

import androidx.camera.core.Camera
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Enables the camera torch every time the owner reaches the started state. */
internal fun cameraLifecycleLambda(owner: LifecycleOwner, camera: Camera): suspend CoroutineScope.() -> Unit = {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, torchEnableLambda(camera))
}
