/*
 * Builds a SmileLivenessResult for one BGR image by running four lambdas against the owning
 * session at the same time and then combining their outputs. The four async jobs are children of
 * coroutineScope, so a failure in any one cancels the others and is rethrown from invoke. The
 * session's cipherAdapter merges their results, and the final result packs that merge with the
 * session's current image and face.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor.DetectionRequest
import com.bribetra.dot.face.liveness.smile.SmileLivenessResult
import com.bribetra.dot.image.BgrRawImage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class SmileLivenessCoroutine(
    private val owner: AutoCaptureSession,
    private val image: BgrRawImage,
    private val template: DetectionRequest,
) {
    suspend operator fun invoke(): SmileLivenessResult = coroutineScope {

        val frameDeferred = async {
            FrameAnalyzeLambda(owner)()
        }

        val imageDeferred = async {
            DetectImageLambda(owner, image)()
        }

        val sessionDeferred = async {
            SessionResultLambda(owner)(this)
        }

        val matchDeferred = async {
            MatchLambda(owner, template)()
        }

        val bestFaceReference = owner.cipherAdapter
        // The fixed await order only sets the order in which results are collected, because all
        // four jobs are already running.
        val frameTag = frameDeferred.await()
        val manifest = imageDeferred.await()
        val currentData = sessionDeferred.await()
        val bestFrameTag = matchDeferred.await()

        val smileTransitionLog = bestFaceReference.transform(
            frameTag,
            manifest,
            currentData,
            bestFrameTag,
        )

        val sessionState = owner.faceCaptureSession
        val imageFace = sessionState.imageFace
        val faceQualityDefaults = imageFace.image
        val liveTypeFaceId = imageFace.face
        val eventQualityFactor = owner.timeSegmentTracker.tmpSampleCount
        val frameTransitionState = owner.timeSegmentTracker.tmpFirstTimestamp
        val alignmentOccluded = owner.timeSegmentTracker.tmpLastTimestamp
        val targetLogger = EmptyDescriptor()

        // Pairs the session's stored image and face with the caller's input image and the merged
        // transition log.
        SmileLivenessResult(
            faceQualityDefaults,
            liveTypeFaceId,
            image,
            smileTransitionLog,
            targetLogger
        )
    }



}
