package com.ixnotec.nina.mobile;

/**
 * How much NinaLog writes, from errors only to everything; each level lets through itself and
 * every level before it.
 */
public enum NinaLogLevel {
    ERROR,
    WARNING,
    INFO,
    DEBUG,
    VERBOSE;

    /** Whether a message of the queried level is written at this level. */
    boolean allows(NinaLogLevel queriedLevel) {
        return queriedLevel.ordinal() <= ordinal();
    }
}
