/*
 * Adapts a CaptureController to CameraLifecycle. start forwards to its start method, and stop
 * forwards to stopRecording.
 */
package com.bribetra.dot.capture;

public final class CameraLifecycleAdapter implements CameraLifecycle {
    public final CaptureController target;

    public CameraLifecycleAdapter(CaptureController target) {
        this.target = target;
    }

    @Override
    public void start() {
        target.start();
    }

    @Override
    public void stop() {
        target.stopRecording();
    }
}
