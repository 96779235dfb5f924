package com.ixnotec.dragon.toolkit.audio.filters;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.SensorSampleRequest.SpeechState;

/**
 * Voice activity detection: marks each chunk that passes SPEECH or NO_SPEECH by its level against
 * the noise floor, the quietest level of the last chunks (one per 10 ms of the history length). Speech begins after the
 * begin delay, once the level has stood the begin threshold (dB) above the floor for the begin
 * length (ms); it ends once the level has stayed under the end threshold for the end length, or
 * for the inter-speech length with long utterances. Without stop on end of speech, chunks stay
 * SPEECH once it began.
 */
public class Endpointer extends BufferFilter<AudioChunk> {
    private final boolean stopOnEndOfSpeech;
    private final int beginLength;
    private final int beginThreshold;
    private final int beginDelay;
    private final int endThreshold;
    private final int silenceLength;
    private final float[] history;
    private int historyCount;
    private int elapsedMs;
    private int loudMs;
    private int quietMs;
    private boolean inSpeech;
    private boolean ended;

    public Endpointer(boolean stopOnEndOfSpeech, boolean longUtterance, int historyLength, int beginLength,
            int beginThreshold, int beginDelay, int endLength, int endThreshold, int interSpeechLength) {
        this.stopOnEndOfSpeech = stopOnEndOfSpeech;
        this.beginLength = beginLength;
        this.beginThreshold = beginThreshold;
        this.beginDelay = beginDelay;
        this.endThreshold = endThreshold;
        this.silenceLength = longUtterance ? interSpeechLength : endLength;
        this.history = new float[Math.max(1, historyLength / 10)];
    }

    private float noiseFloor(float level) {
        history[historyCount++ % history.length] = level;
        float floor = level;
        for (int i = 0; i < Math.min(historyCount, history.length); i++) {
            floor = Math.min(floor, history[i]);
        }
        return floor;
    }

    @Override
    protected void onChunk(AudioChunk chunk) {
        float level = chunk.level();
        float aboveFloor = level - noiseFloor(level);
        elapsedMs += chunk.durationMs;
        if (!inSpeech && !ended) {
            loudMs = aboveFloor >= beginThreshold && elapsedMs > beginDelay ? loudMs + chunk.durationMs : 0;
            inSpeech = loudMs > 0 && loudMs >= beginLength;
            quietMs = 0;
        } else if (inSpeech && stopOnEndOfSpeech) {
            quietMs = aboveFloor < endThreshold ? quietMs + chunk.durationMs : 0;
            if (quietMs >= silenceLength) {
                inSpeech = false;
                ended = true;
            }
        }
        chunk.speechState = inSpeech ? SpeechState.SPEECH : SpeechState.NO_SPEECH;
    }
}
