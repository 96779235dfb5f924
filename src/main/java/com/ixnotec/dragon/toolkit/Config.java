package com.ixnotec.dragon.toolkit;

/** Build switches of the toolkit. */
public final class Config {
    /** Lets the codec filters describe each chunk they produce. */
    public static boolean debug = false;

    private Config() {
    }
}
