package com.bribetra.dot.facecapture;

import androidx.camera.core.ImageProxy;

import com.bribetra.dot.capture.FrameStarter;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Declares a camera frame analyzer. It takes CameraX ImageProxy frames through analyze and reports
 * RectangleScore and generic UI state as StateFlows. It also accepts an event listener and is
 * released with dispose.
 */
public interface ProcessingAnalyzer<PROCESSING_UI_STATE> extends FrameStarter {

	void setEventListener(CaptureUiState.UiEvent listener);

	@Override
	void analyze(ImageProxy imageProxy);

	StateFlow<RectangleScore> getProcessingState();

	void dispose();

	/**
	 * Get UI state.
	 *
	 * @return flow representing current ui state
	 */
	StateFlow<PROCESSING_UI_STATE> getUiState();

}
