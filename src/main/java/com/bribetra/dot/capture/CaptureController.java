/*
 * Hands capture commands to the handler executor rather than calling the pipeline's listener
 * directly. Each public instance method posts a lambda that calls a matching static apply method,
 * and that method forwards its arguments to session.listener with no other work. Commands
 * therefore reach the listener in whatever order and on whatever thread the handler runs them.
 */
package com.bribetra.dot.capture;

import androidx.camera.video.Recorder;

import com.bribetra.dot.image.ImageSize;

public final class CaptureController {
    public final SerialTaskExecutor handler;
    public final CameraPipeline session;

    public CaptureController(SerialTaskExecutor handler, CameraPipeline session) {
        this.handler = handler;
        this.session = session;
    }

    public final void start() {
        handler.execute(() -> {
            applyStart(this);
        });
    }

    /**
     * converter and recorder are captured by the lambda and passed along unchanged when the task
     * runs.
     */
    public final void startRecording(final ImageConfig converter, final Recorder recorder) {
        handler.execute(() -> {
            applyStartRecording(this, converter, recorder);
        });
    }

    public final void stopRecording() {
        handler.execute(() -> {
            applyStopRecording(this);
        });
    }

    public final void setPreviewSize(final ImageSize size) {
        handler.execute(() -> {
            applyPreviewSize(this, size);
        });
    }

    /**
     * The static apply methods are public and can be called directly, which skips the handler and
     * runs on the caller's thread.
     */
    public static final void applyPreviewSize(CaptureController controller, ImageSize size) {
        controller.session.listener.setPreviewSize(size);
    }

    public static final void applyStartRecording(CaptureController controller, ImageConfig converter, Recorder recorder) {
        controller.session.listener.startRecording(converter, recorder);
    }

    public static final void applyStopRecording(CaptureController controller) {
        controller.session.listener.stopRecording();
    }

    public static final void applyStart(CaptureController controller) {
        controller.session.listener.onStart();
    }
}
