/*
 * An immutable pair of integer codes describing audio, a format and a frequency, with the named
 * frequency codes gathered in Frequency.
 */
package com.ixnotec.translator;

import strings.NativeReporter;

public class AudioType {

    /**
     * Frequency values.
     */
    public static class Frequency {
        public static final int FREQ_8KHZ      = 0;
        public static final int FREQ_11KHZ     = 0;
        public static final int FREQ_16KHZ     = 0;
        public static final int FREQ_22KHZ     = 0;
        public static final int FREQ_44KHZ     = 0;
        public static final int FREQ_48KHZ     = 0;

        static {
            NativeReporter.initClass(Frequency.class, 264);
        }
    }

    /**
     * Both values are final and set only by the constructor, so an AudioType never changes once
     * built.
     */
    private final int format;
    private final int frequency;

    /**
     * No range check is made; any int is stored as given.
     */
    public AudioType(int format, int frequency) {
        this.format = format;
        this.frequency = frequency;
    }


    /**
     * Returns the format
     * @return format
     */
    public int getFormat(){
        return format;
    }

    /**
     * Returns the frequency
     * @return frequency
     */
    public int getFrequency(){
        return frequency;
    }
}
