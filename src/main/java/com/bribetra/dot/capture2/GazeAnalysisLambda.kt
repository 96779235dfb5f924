/*
 * Builds a detection request from the capture step's pipeline input options, then evaluates
 * eye-gaze liveness with the optional threshold on the Default dispatcher and returns that result.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor.DetectionRequest
import com.bribetra.dot.face.liveness.eyegaze.EyeGazeLivenessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GazeAnalysisLambda(
    val analyzer: EyeGazeCaptureStep,
    val threshold: Double?
) : suspend (CoroutineScope) -> EyeGazeLivenessResult {

    override suspend fun invoke(scope: CoroutineScope): EyeGazeLivenessResult {
        // The request is built on the caller's dispatcher, before the context switch.
        val detectionRequest = DetectionRequest(analyzer.pipeline.inputState.options)
        return withContext(Dispatchers.Default) {
            EyeGazeLivenessTask(analyzer, threshold, detectionRequest).evaluate()
        }
    }
}
