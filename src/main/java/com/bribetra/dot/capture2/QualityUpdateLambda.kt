/*
 * When invoked, copies one plugin auto-capture output into the analyzer's mutable UI state.
 * Detection, phase and result are replaced outright, while events gain one UiEvent for each
 * selected face.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.facecapture.CaptureUiState
import com.bribetra.dot.facecapture.ProcessingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class QualityUpdateLambda(
    private val analyzer: CameraFaceAnalyzer,
    private val pluginInstance: ProcessingSession.AutoCaptureOutput<FaceAutoCaptureDetection, MagnifEyeLivenessResult>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so the update runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // update may rerun this block if the state changes concurrently. The plugin's hints are
        // appended after the analyzer's current events.
        analyzer.mutableState.update {
            it.copy(
                detection = pluginInstance.detection,
                phase = pluginInstance.phase,
                result = pluginInstance.result,
                events = analyzer.state.value.events + pluginInstance.selectedFaces.map(CaptureUiState.UiEvent.Companion::from)
            )
        }
    }
}
