/*
 * Turns one camera frame snapshot into an auto-capture state, and can be closed.
 */
package com.bribetra.dot.capture2;

public interface FrameProcessor extends AutoCloseable {
    AutoCaptureState process(CameraFrameSnapshot cameraFrameSnapshot);
}
