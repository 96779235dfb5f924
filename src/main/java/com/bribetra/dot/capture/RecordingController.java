/*
 * Recording-side versions of the four commands CaptureController forwards: preview size, start and
 * stop recording, and session start.
 */
package com.bribetra.dot.capture;

import androidx.camera.video.Recorder;

import com.bribetra.dot.image.ImageSize;

public interface RecordingController extends CaptureMarker {
    void setPreviewSize(ImageSize size);

    void startRecording(ImageConfig converter, Recorder recorder);

    void stopRecording();

    void onStart();
}
