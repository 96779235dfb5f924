package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor.DetectionRequest
import com.bribetra.dot.face.liveness.smile.SmileLivenessResult
import com.bribetra.dot.image.BgrRawImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SmileLivenessCoroutine(
    private val owner: AutoCaptureSession,
    private val image: BgrRawImage,
    private val template: DetectionRequest,
) {
    suspend fun CoroutineScope.run(): SmileLivenessResult {

        val frameDeferred = async {
            FrameAnalyzeLambda(owner).run()
        }

        val imageDeferred = async {
            DetectImageLambda(owner, image).run()
        }

        val sessionDeferred = async {
            SessionResultLambda(owner).run()
        }

        val matchDeferred = async {
            MatchLambda(owner, template).run()
        }

        val bestFaceReference = owner.faceTracker
        val frameTag = frameDeferred.await()
        val manifest = imageDeferred.await()
        val currentData = sessionDeferred.await()
        val bestFrameTag = matchDeferred.await()

        val smileTransitionLog = bestFaceReference.match(
            frameTag,
            manifest,
            currentData,
            bestFrameTag,
        )

        val sessionState = owner.state
        val imageFace = sessionState.imageFace
        val faceQualityDefaults = imageFace.image
        val liveTypeFaceId = imageFace.face
        val eventQualityFactor = owner.eventSink.sampleCount
        val frameTransitionState = owner.eventSink.startTimestamp
        val alignmentOccluded = owner.eventSink.endTimestamp
        val targetLogger = SmileLivenessLog()

        return SmileLivenessResult(
            faceQualityDefaults,
            liveTypeFaceId,
            image,
            smileTransitionLog,
            targetLogger
        )
    }



}
