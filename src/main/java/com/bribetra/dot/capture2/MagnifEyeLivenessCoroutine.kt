/*
 * Builds a MagnifEye liveness result for one image by starting five independent jobs in the
 * caller's scope and awaiting them all. Their outputs go to the owner's logger, which turns them
 * into the result's archive alongside the probe's current image and face.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor.DetectionRequest
import com.bribetra.dot.face.detection.FaceDetector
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
        // All five async blocks start before the first await so they can run concurrently; an
        // exception in any block is rethrown by its await.
        val sessionData = scope.async { ResultSuspendLambda(owner).readResult() as ByteArray? }
        val imageData = scope.async { ImageProcessLambda(owner, image).invoke(this) as ByteArray }
        val imageFeatures = scope.async { AnalyzeImageLambda(owner, image)() }
        val sessionState = scope.async { CurrentFrameLambda(owner)() }
        val detection = scope.async { DetectionCoroutine(owner, settings).run() }
        // The processor is read before any result is awaited.
        val processor = owner.logger
        val sessionBytes = sessionData.await()
        val imageBytes = imageData.await()
        val featureBytes = imageFeatures.await()
        val stateBytes = sessionState.await()
        val rawDetection = detection.await()

        val archive = processor.process(sessionBytes, imageBytes, featureBytes, stateBytes, rawDetection)
        // These casts throw if the probe holds another type or nothing.
        return MagnifEyeLivenessResult(
            owner.session.probe.imageValue as BgrRawImage,
            owner.session.probe.faceValue as FaceDetector.Face,
            archive,
        )
    }
}
