package com.ixnotec.nina.mobile;

/**
 * The text recognized for a request so far, or in the end.
 */
public final class RecognitionResult {
    public final long requestId;
    public final String transcription;

    public RecognitionResult(long requestId, String transcription) {
        this.requestId = requestId;
        this.transcription = transcription;
    }
}
