/*
 * Frame analyzer contract plus a no-argument start(), which BaseFrameAnalyzer implements.
 */
package com.bribetra.dot.capture;

import androidx.camera.core.ImageProxy;

public interface FrameStarter extends FrameAnalyzer {
	
	public void start();
	
	@Override
	public void analyze(ImageProxy image);
	
}
