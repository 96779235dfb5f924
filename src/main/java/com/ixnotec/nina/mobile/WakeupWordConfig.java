package com.ixnotec.nina.mobile;

import com.ixnotec.dragon.toolkit.elvis.ElvisConfig;
import com.ixnotec.dragon.toolkit.elvis.ElvisLanguages;

/**
 * The language and sample rate that the wake-up word recognizer listens with.
 */
public final class WakeupWordConfig {
    public static final WakeupWordConfig EN_US_16KHZ =
            new WakeupWordConfig(new ElvisConfig(ElvisLanguages.UNITED_STATES_ENGLISH, 16000), 16000);

    private final ElvisConfig recognizerConfig;
    private final int sampleRate;

    public WakeupWordConfig(ElvisConfig recognizerConfig, int sampleRate) {
        this.recognizerConfig = recognizerConfig;
        this.sampleRate = sampleRate;
    }

    public ElvisConfig getRecognizerConfig() {
        return recognizerConfig;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /** Whether the other config makes the same recognizer. */
    public boolean isSameAs(WakeupWordConfig other) {
        return null != other && sampleRate == other.sampleRate
                && recognizerConfig.toJSON().toString().equals(other.recognizerConfig.toJSON().toString());
    }
}
