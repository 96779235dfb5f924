/*
 * Builds a CapturedFrame2 from a face, its image and optional image data by gathering three byte
 * parts inside one coroutine scope and wrapping them with the owner session's timeline.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.camera2.ImageData
import com.bribetra.dot.capture.CaptureProcessor
import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.BgrRawImage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class FaceCropPipelineLambda(
    private val owner: AutoCaptureSession2,
    private val face: FaceDetector.Face?,
    private val image: BgrRawImage,
    private val params: ImageData?,
){
    /**
     * Because the work runs in coroutineScope, a failure in any async child cancels the others and
     * is rethrown here, so no partial frame is built.
     */
    suspend operator fun invoke(): CapturedFrame2 = coroutineScope {
        val query = CaptureProcessor.DetectionRequest(params)

        // The three parts are computed concurrently and combined once all are done.
        val imageBytes = async { ProcessImageLambda3(owner, image).invoke(this) }
        val eyeResult = async { FrameResultLambda(owner).invoke() }
        val templateResult = async { RequestLambda(owner, query).invoke(this) }

        val payload = owner.timeline.wrap(
            imageBytes.await(),
            eyeResult.await(),
            templateResult.await(),
        )

        CapturedFrame2(image = image, face = face, templateBytes = payload, faceMetadata = params)
    }
}
