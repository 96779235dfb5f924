/*
 * Bundles the options for a face detection call: quality settings plus three opt-in outputs, all
 * off by default.
 */
package com.bribetra.dot.face.detection

import com.bribetra.dot.face.quality.FaceQualityQuery
import strings.E

data class FaceDetectionQuery(
    val faceQuality: FaceQualityQuery = FaceQualityQuery(),
    val evaluatePassiveLiveness: Boolean = false,
    val createFullFrontalImage: Boolean = false,
    val createTemplate: Boolean = false
) {
    override fun toString(): String {
        // Builds the text from fixed fragments placed around all four fields.
        return E.a(32892) + faceQuality + E.a(32893) + evaluatePassiveLiveness + E.a(32894) + createFullFrontalImage +
            E.a(32895) + createTemplate + E.a(32896)
    }
}
