package com.ixnotec.translator.recognition;

import com.ixnotec.translator.recognition.result.RecognitionResult;

/**
 * Final outcome of an interpretation, delivered as a result, an error or a cancel notice.
 */
public interface InterpretationListener {

    /**
     * Notifies the completed interpretation from the server.
     *
     * @param result The result object
     */
    void onInterpretation(RecognitionResult result);

    /**
     * Notifies an interpretation error.
     *
     * @param error The Error object
     */
    void onInterpretationError(com.ixnotec.translator.result.Error error);

    /**
     * Notifies an interpretation cancel.
     */
    void onInterpretationCancel();
}
