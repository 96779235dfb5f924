package com.ixnotec.nina.mobile.listeners;

import com.ixnotec.nina.mobile.RecognitionResult;

/**
 * Told each recognition result as it comes in.
 */
public interface RecognitionUpdateListener {
    void onRecognitionUpdate(RecognitionResult event);
}
