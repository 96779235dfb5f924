/*
 * Runs the face crop pipeline for one optional face and its BGR image on the Default dispatcher,
 * suspending the caller until the resulting CapturedFrame2 is ready.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.camera2.ImageData
import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.BgrRawImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FaceProcessingLambda(
    val processor: AutoCaptureSession2,
    val face: FaceDetector.Face?,
    val image: BgrRawImage,
    val session: ImageData?
) {

    suspend operator fun invoke(): CapturedFrame2 {
        return withContext(Dispatchers.Default) {
            FaceCropPipelineLambda(processor, face, image, session)()
        }
    }
}
