package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor.DetectionRequest
import com.bribetra.dot.face.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.image.BgrRawImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class MagnifEyeLivenessCoroutine(
    private val owner: FaceAutoCaptureProcessor,
    private val image: BgrRawImage,
    private val settings: DetectionRequest,
) {
    suspend fun run(scope: CoroutineScope): MagnifEyeLivenessResult {
        val sessionData = scope.async { encodeSessionData(owner) }
        val imageData = scope.async { encodeImage(owner, image) }
        val imageFeatures = scope.async { encodeImageFeatures(owner, image) }
        val sessionState = scope.async { encodeSessionState(owner) }
        val detection = scope.async { runDetection(owner, settings) }
        // The processor is read before any result is awaited.
        val processor = owner.logger
        val sessionBytes = sessionData.await()
        val imageBytes = imageData.await()
        val featureBytes = imageFeatures.await()
        val stateBytes = sessionState.await()
        val rawDetection = detection.await()

        val archive = processor.process(sessionBytes, imageBytes, featureBytes, stateBytes, rawDetection)
        return MagnifEyeLivenessResult(
            owner.session.capturedFrame.image,
            owner.session.capturedFrame.face,
            archive,
        )
    }
}
