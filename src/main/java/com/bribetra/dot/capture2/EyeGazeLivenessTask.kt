/*
 * Builds an eye-gaze liveness result by running four lambdas over the owner concurrently, then
 * passing their outputs in a fixed order to the owner's payload processor. The content is wrapped
 * with the pipeline's input image and face, the corner images and the given confidence.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor
import com.bribetra.dot.face.liveness.eyegaze.EyeGazeLivenessResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class EyeGazeLivenessTask(
    private val owner: EyeGazeCaptureStep,
    private val confidence: Double?,
    private val request: CaptureProcessor.DetectionRequest
) {
    /**
     * If any of the four tasks fails, coroutineScope cancels the rest and rethrows.
     */
    suspend fun evaluate(): EyeGazeLivenessResult = coroutineScope {
        val detect  = async { DetectAllLambda(owner)(this) }
        val candSrc = async { AwaitAllFacesLambda(owner)(this) }
        val template = async { TemplateResultLambda(owner)() }
        val detectFc   = async { CropProcessLambda(owner, request)() }

        val result = owner.payloadProcessor.process(
            detect.await(),
            candSrc.await(),
            template.await(),
            detectFc.await()
        )

        return@coroutineScope EyeGazeLivenessResult(
            bgrRawImage        = owner.pipeline.inputState.image,
            face               = owner.pipeline.inputState.face,
            cornerBgrRawImages = owner.cornerImages.map { img -> (img as CornerImage).image },
            score              = confidence,
            content            = result
        )
    }
}
