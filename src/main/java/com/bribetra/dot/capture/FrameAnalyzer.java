/*
 * A CameraX ImageAnalysis.Analyzer extended with hooks for a FrameSpec listener, camera2 capture
 * results, tilt angles, release, a block passed to runWhenReady, and the Executor the analyzer
 * exposes.
 */
package com.bribetra.dot.capture;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.bribetra.dot.core.geometry.TiltAngles;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FrameAnalyzer extends ImageAnalysis.Analyzer {

	@Override
	public void analyze(ImageProxy image);
	
	public void setListener(FrameSpec spec);
	
	public void onCaptureResult(TotalCaptureResult result);

	public void onTiltAngles(TiltAngles angles);
	
	public void release();
	
	public void runWhenReady(Function0<Unit> block);
	
	public Executor getExecutor();
	
}
