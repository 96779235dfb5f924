package com.bribetra.dot.capture2

import com.bribetra.dot.facecapture.CaptureUiState
import com.bribetra.dot.facecapture.ProcessingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class QualityUpdateLambda(
    private val analyzer: CameraFaceAnalyzer,
    private val pluginInstance: ProcessingSession.AutoCaptureOutput,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // update may rerun this block if the state changes concurrently. The plugin's hints are
        // appended after the analyzer's current activeHints.
        analyzer.mutableState.update {
            it.copy(
                captureState = pluginInstance.captureState(),
                phase = pluginInstance.phase(),
                headTilt = pluginInstance.tilt(),
                messageHints = analyzer.state.value.activeHints + pluginInstance.items().map(CaptureUiState.UiEvent.Companion::from)
            )
        }
    }
}
