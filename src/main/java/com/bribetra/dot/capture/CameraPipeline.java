/*
 * Routes the markers of one capture session. The listener field holds the current
 * RecordingController state. It starts as a CameraReadyState built on this pipeline with fresh
 * CaptureSettings, and dispatch replaces it whenever it is handed another controller. The tracker
 * is public so binders can switch it on.
 */
package com.bribetra.dot.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraPipeline {

    public final GatedImageAnalyzer tracker;
    public final Function1<CaptureMarker, Unit> callback;
    public RecordingController listener;

    public CameraPipeline(GatedImageAnalyzer tracker, Function1<CaptureMarker, Unit> callback) {
        this.tracker = tracker;
        this.callback = callback;
        listener = new CameraReadyState(this, new CaptureSettings());
    }

    public void setListener(RecordingController listener) {
        this.listener = listener;
    }

    // A controller dispatched here becomes the pipeline's next state; other markers go to the callback.
    public void dispatch(CaptureMarker option) {
        if (option instanceof RecordingController) {
            setListener((RecordingController) option);
            return;
        }
        callback.invoke(option);
    }
}
