package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor.DetectionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GazeAnalysisLambda(
    val analyzer: EyeGazeCaptureStep,
    val threshold: Double?
) {

    suspend operator fun invoke(): EyeGazeSignal {
        // The request is built on the calling context before the work moves to the Default
        // dispatcher.
        val detectionRequest = DetectionRequest(analyzer.state.imageSource.imageData)
        return withContext(Dispatchers.Default) {
            EyeGazeLivenessTask(analyzer, threshold, detectionRequest)()
        }
    }
}
