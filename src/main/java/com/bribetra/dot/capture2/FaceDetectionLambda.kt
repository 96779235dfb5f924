/*
 * Evaluates the query's face quality settings by passing them with a marker to the converter's
 * quality evaluator.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.detection.FaceDetectionQuery

class FaceDetectionLambda(
    private val detector: FaceDetectionConverter,
    private val helper: Marker2,
    private val query: FaceDetectionQuery,
){
    suspend operator fun invoke(): Any? {
        return detector.qualityEvaluator.evaluate(helper, query.faceQuality)
    }
}
