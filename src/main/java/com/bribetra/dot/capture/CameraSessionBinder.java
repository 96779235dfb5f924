/*
 * Starts an active session on a pipeline: it enables the tracker, installs a CaptureCallbackImpl,
 * then dispatches an initial state.
 */
package com.bribetra.dot.capture;

public abstract class CameraSessionBinder {

    public static void bind(CameraPipeline request, CaptureConfig config) {
        CaptureCallbackImpl binder = new CaptureCallbackImpl(request, config);
        request.tracker.enabled = true;
        // The binder must be the listener before the dispatch below, so the new session state is
        // already in place when the first marker is routed.
        request.setListener(binder);
        request.dispatch(new CaptureStateHolder(binder.getConfig()));
    }
}
