/*
 * Maps each FrameData2 to an eye-gaze capture state, and offers a separate reset call.
 */
package com.bribetra.dot.capture2;

public interface ImageProcessor {
    void reset();

    EyeGazeCaptureState process(FrameData2 frameData2);
}
