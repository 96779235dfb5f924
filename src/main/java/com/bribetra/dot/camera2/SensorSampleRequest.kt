package com.bribetra.dot.camera2

/**
 * How the camera's capture resolution is chosen: FIXED_RATIO picks the largest resolution of the
 * sensor's native 4:3 aspect ratio, MATCHING_RATIO the largest ratio that an accepted resolution
 * also has.
 */
enum class SensorSampleRequest(val ratio: Float) {
    FIXED_RATIO(4f / 3f),
    MATCHING_RATIO(0f)
}
