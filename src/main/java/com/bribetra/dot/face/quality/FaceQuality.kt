/*
 * Groups image quality, head pose, wearables and expression results, each defaulting to its
 * no-argument instance.
 */
package com.bribetra.dot.face.quality

data class FaceQuality(
    val imageQuality: FaceImageQuality = FaceImageQuality(),
    val headPose: HeadPose = HeadPose(),
    val wearables: Wearables = Wearables(),
    val expression: Expression = Expression()
)
