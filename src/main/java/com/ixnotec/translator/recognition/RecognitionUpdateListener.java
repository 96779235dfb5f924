package com.ixnotec.translator.recognition;

import com.ixnotec.translator.recognition.result.RecognitionResult;

/**
 * Receives intermediate recognition results; errors and cancels arrive through
 * InterpretationListener instead.
 */
public interface RecognitionUpdateListener {

    /**
     * Notifies a recognition update from the server.
     * Cancel and error updates will be notified by InterpretationListener methods.
     *
     * @param results The recognition result
     */
    void onRecognitionUpdate(RecognitionResult results);
}
