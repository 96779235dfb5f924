/*
 * Declares a session that turns a capture request into auto-capture output and can be reset.
 */
package com.bribetra.dot.facecapture;

public
interface DetectionSession<IMAGE, DETECTION, RESULT> {
	ProcessingSession.AutoCaptureOutput<DETECTION, RESULT> startSession(ProcessingSession.CaptureRequest2<IMAGE> captureRequest);

	void reset();
}
