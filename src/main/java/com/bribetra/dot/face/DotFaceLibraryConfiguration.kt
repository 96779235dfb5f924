package com.bribetra.dot.face

import com.bribetra.dot.face.modules.DotFaceModule

/**
 * Face module configuration
 *
 * @property modules specifies which face modules should be enabled
 * @property faceDetectionConfidenceThreshold face detection confidence threshold, default value = 0.06
 */
data class DotFaceLibraryConfiguration @JvmOverloads constructor(
    val modules: List<DotFaceModule>,
    val faceDetectionConfidenceThreshold: Double = 0.06
)
