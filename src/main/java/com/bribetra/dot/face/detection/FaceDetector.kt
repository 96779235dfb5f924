/*
 * Declares the face detection contract. detect takes an image, a query and a limit, and returns a
 * list of Face results. Each Face always carries confidence, position, aspects, quality and
 * keypoints, while liveness, frontal image and template are nullable.
 */
package com.bribetra.dot.face.detection

import com.bribetra.dot.face.commons.autocapture.DetectionPosition
import com.bribetra.dot.face.image.FaceImage
import com.bribetra.dot.face.keypoints.FaceKeypoints
import com.bribetra.dot.face.quality.FaceAspects
import com.bribetra.dot.face.quality.FaceAttribute
import com.bribetra.dot.face.quality.FaceQuality
import com.bribetra.dot.face.similarity.Template
import com.bribetra.dot.image.BgrRawImage
import strings.E

interface FaceDetector {
    /**
     * The three nullable fields mirror the three opt-in flags of FaceDetectionQuery, and each
     * defaults to null.
     */
    data class Face(
        val confidence: Double,
        val position: DetectionPosition,
        val faceAspects: FaceAspects,
        val faceQuality: FaceQuality,
        val faceKeypoints: FaceKeypoints,
        val passiveLivenessFaceAttribute: FaceAttribute? = null,
        val fullFrontalBgrRawImage: BgrRawImage? = null,
        val template: Template? = null
    ) {
        override fun toString(): String {
            return E.a(65843) + confidence + E.a(65844) + position + E.a(65845) + faceAspects + E.a(65846) + faceQuality +
                E.a(65847) + faceKeypoints + E.a(65848) + passiveLivenessFaceAttribute + E.a(65849) +
                fullFrontalBgrRawImage + E.a(65850) + template + E.a(65851)
        }
    }

    /**
     * query has a default but limit does not, so Kotlin callers who omit query must pass limit by
     * name.
     */
    fun detect(
        image: FaceImage,
        query: FaceDetectionQuery = FaceDetectionQuery(),
        limit: Int
    ): List<Face>
}
