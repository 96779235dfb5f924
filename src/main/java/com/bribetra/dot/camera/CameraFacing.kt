package com.bribetra.dot.camera

/**
 * Which camera of the device is used.
 */
enum class CameraFacing {
    FRONT,
    BACK
}
