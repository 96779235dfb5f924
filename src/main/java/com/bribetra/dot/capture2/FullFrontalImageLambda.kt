/*
 * Picks a full-frontal image: the helper's crop when the query requests creation, else the face's
 * stored one.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.face.detection.FaceDetector

class FullFrontalImageLambda(
    private val query: FaceDetectionQuery,
    private val helper: Marker2,
    private val face: FaceDetector.Face,
){
    suspend operator fun invoke(): Any? {
        return if (query.createFullFrontalImage) {
            (helper as FaceWrapper).cropImage
        } else {
            face.fullFrontalBgrRawImage
        }
    }
}
