package com.bribetra.dot.face.quality

/**
 * The orientation of the face as rotation of the head around the roll, yaw and pitch axes.
 */
data class HeadPose(
    val roll: HeadPoseAttribute? = null,
    val yaw: HeadPoseAttribute? = null,
    val pitch: HeadPoseAttribute? = null
)
