package com.ixnotec.translator.recognition;

/**
 * Callbacks for the recorder's lifecycle: started, stopped, or failed with an error.
 */
public interface RecordingListener {
    /**
     * Notifies the start of audio recording on the audio input device.
     */
    void onRecordingStarted();

    /**
     * Notifies an audio recording error.
     */
    void onRecordingError();

    /**
     * Notifies the end of audio recording on the audio input device.
     */
    void onRecordingStopped();

}
