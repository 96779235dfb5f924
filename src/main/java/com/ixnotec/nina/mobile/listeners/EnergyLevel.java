package com.ixnotec.nina.mobile.listeners;

/**
 * The sound level of the recorder or of a playing prompt.
 */
public final class EnergyLevel {
    public enum Source {
        RECORDER,
        PROMPT_PLAYBACK
    }

    public final long requestId;
    public final Source source;
    public final float value;

    public EnergyLevel(long requestId, Source source, float value) {
        this.requestId = requestId;
        this.source = source;
        this.value = value;
    }
}
