/*
 * Callback contract for one speech recognition request: start, stop, a result, an error that also
 * carries a RecognitionResult, and a cancel.
 */
package com.ixnotec.translator;

import com.ixnotec.translator.recognition.result.RecognitionCancelResult;
import com.ixnotec.translator.recognition.result.RecognitionResult;

import strings.NativeReporter;

/**
 *  Interface to receive callbacks from NinaMobile on a speech recognition request.
 */
interface RecognitionResultListener {
    void onResult(RecognitionResult result);
    void onStart();
    void onStop();
    void onError(RecognitionResult result);
    void onCancel(RecognitionCancelResult result);

    /**
     * Interface field whose initializer calls initialize(), so the static registration runs once
     * when the interface is initialized.
     */
    boolean initialized = initialize();
    static boolean initialize() {
        NativeReporter.register(RecognitionResultListener.class, 850);
        return true;
    }

    String START_OF_SPEECH = null;
    String END_OF_SPEECH = null;
    String MAX_SPEECH = null;

}
