package com.ixnotec.nina.mobile.listeners;

/**
 * Told of the recorder.
 */
public interface RecordingListener {
    void onRecordingStarted(RecordingStarted event);

    void onRecordingStopped(RecordingStopped event);

    void onRecordingError(RecordingError event);
}
