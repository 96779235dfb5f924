/*
 * Extends FaceDetectionConverter with a suspend step that fills four fields of a detected face
 * from a Marker2 input, each computed in its own async child of one coroutineScope. The query's
 * evaluatePassiveLiveness and createTemplate flags decide whether liveness and template are
 * recomputed or taken from the face, while quality and the full frontal image always run their
 * lambdas.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.face.quality.FaceQuality
import com.bribetra.dot.image.BgrRawImage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Computes the optional face attributes concurrently and merges them into a copy of the face.
suspend fun FaceDetectionConverter.faceCombine(input: Marker2, query: FaceDetectionQuery, face: FaceDetector.Face): FaceDetector.Face = coroutineScope {
    // The cast throws if the lambda returns anything other than FaceQuality, and that failure
    // cancels the sibling tasks and the whole scope.
    val faceQuality = async {
        FaceDetectionLambda(this@faceCombine, input, query)() as FaceQuality
    }
    val passiveLivenessFaceAttribute = async {
        if (query.evaluatePassiveLiveness) {
            evaluateLiveness(input)
        } else {
            face.passiveLivenessFaceAttribute
        }
    }
    val image = async {
        FullFrontalImageLambda(query, input, face)() as BgrRawImage?
    }
    val template = async {
        if (query.createTemplate) {
            FaceDetectionConverter.toTemplate(input)
        } else {
            face.template
        }
    }
    // Each await suspends until its task is done, so copy runs only after all four results exist.
    face.copy(
        faceQuality = faceQuality.await(),
        passiveLivenessFaceAttribute = passiveLivenessFaceAttribute.await(),
        fullFrontalBgrRawImage = image.await(),
        template = template.await()
    )
}
