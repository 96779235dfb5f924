package com.ixnotec.nina.mobile.listeners;

import com.ixnotec.nina.mobile.DialogEngineResponse;
import com.ixnotec.nina.mobile.FindMeaningResult;
import com.ixnotec.nina.mobile.InputSource;
import com.ixnotec.nina.mobile.RecognitionResult;

/**
 * The outcome of a request: what was recognized and what the dialog engine answered.
 */
public final class Interpretation {
    public enum ResultStatus {
        SUCCESS,
        SPEECH_NOT_DETECTED
    }

    public final long requestId;
    public final InputSource inputSource;
    public final ResultStatus resultStatus;
    public final RecognitionResult recognitionResult;
    public final FindMeaningResult findMeaningResult;
    public final DialogEngineResponse dialogEngineResponse;

    public Interpretation(long requestId, InputSource inputSource, ResultStatus resultStatus) {
        this(requestId, inputSource, resultStatus, null, null, null);
    }

    public Interpretation(long requestId, InputSource inputSource, ResultStatus resultStatus,
            RecognitionResult recognitionResult, FindMeaningResult findMeaningResult,
            DialogEngineResponse dialogEngineResponse) {
        this.requestId = requestId;
        this.inputSource = inputSource;
        this.resultStatus = resultStatus;
        this.recognitionResult = recognitionResult;
        this.findMeaningResult = findMeaningResult;
        this.dialogEngineResponse = dialogEngineResponse;
    }

    /** The recognized text, or null when nothing was recognized. */
    public String getTranscription() {
        return null == recognitionResult ? null : recognitionResult.transcription;
    }
}
