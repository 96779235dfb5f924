package com.ixnotec.translator;

import strings.NativeReporter;

/**
 * An EnergyLevel is used by EnergyLevelListener to provide the audio power level for a specific audio source.
 */
public class EnergyLevel {

    /**
     * Values for audio sources.
     */
    public static class Source {
        /** Prompt played */
        public static final int PROMPT_PLAYBACK = 0;

        /** Recorded audio */
        public static final int RECORDER = 0;

        static {
            // Runs once, the first time Source is initialised.
            NativeReporter.initClass(Source.class, 391);
        }
    }

    /** Audio source for the energy level */
    public int source;

    /** Value of the energy level */
    public double value;

    /**
     * Fields are public and mutable; source is expected to be one of the Source constants.
     */
    public EnergyLevel(int source, double value) {
        this.source = source;
        this.value = value;
    }


}
