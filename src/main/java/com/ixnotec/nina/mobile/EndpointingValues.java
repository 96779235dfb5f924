package com.ixnotec.nina.mobile;

/**
 * The voice activity detection values of a recorder. Setters change the configured values; a
 * session takes them over with reset() when it starts listening, and reads that copy, so a change
 * made during a session applies from the next one.
 */
public final class EndpointingValues {
    private final int[] configured = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    private final int[] inUse = configured.clone();

    private static final int STOP_ON_END_OF_SPEECH = 0;
    private static final int LONG_UTTERANCE = 1;
    private static final int HISTORY_LENGTH = 2;
    private static final int BEGIN_LENGTH = 3;
    private static final int BEGIN_THRESHOLD = 4;
    private static final int BEGIN_DELAY = 5;
    private static final int END_LENGTH = 6;
    private static final int END_THRESHOLD = 7;
    private static final int INTER_SPEECH_LENGTH = 8;

    /** Takes the configured values over for the session that starts now. */
    public synchronized void reset() {
        System.arraycopy(configured, 0, inUse, 0, configured.length);
    }

    public synchronized void setVadBeginThreshold(int threshold) {
        configured[BEGIN_THRESHOLD] = threshold;
    }

    public synchronized boolean getStopOnEndOfSpeech() {
        return inUse[STOP_ON_END_OF_SPEECH] != 0;
    }

    public synchronized boolean getVadLongUtterance() {
        return inUse[LONG_UTTERANCE] != 0;
    }

    public synchronized int getVadHistoryLength() {
        return inUse[HISTORY_LENGTH];
    }

    public synchronized int getVadBeginLength() {
        return inUse[BEGIN_LENGTH];
    }

    public synchronized int getVadBeginThreshold() {
        return inUse[BEGIN_THRESHOLD];
    }

    public synchronized int getVadBeginDelay() {
        return inUse[BEGIN_DELAY];
    }

    public synchronized int getVadEndLength() {
        return inUse[END_LENGTH];
    }

    public synchronized int getVadEndThreshold() {
        return inUse[END_THRESHOLD];
    }

    public synchronized int getVadInterSpeechLength() {
        return inUse[INTER_SPEECH_LENGTH];
    }
}
