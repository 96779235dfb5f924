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
    suspend fun evaluate(): EyeGazeLivenessResult = coroutineScope {
        val detect  = async { detectAll(owner) }
        val candSrc = async { awaitAllFaces(owner) }
        val template = async { templateResult(owner) }
        val detectFc   = async { cropProcess(owner, request) }

        val result = owner.gazeTracker.process(
            colorImage     = detect.await(),
            covers         = candSrc.await(),
            templateResult = template.await(),
            faceCropResult = detectFc.await()
        )

        return@coroutineScope EyeGazeLivenessResult(
            image           = owner.state.frame.image,
            face            = owner.state.frame.face,
            passiveImages   = owner.collectedFrames.map { img -> img.image },
            passiveLiveness = confidence,
            gazeLiveness    = result
        )
    }
}
