package com.ixnotec.dragon.toolkit.elvis;

import strings.NativeReporter;

/**
 * The quality levels of the Elvis models.
 */
public final class ElvisQuality {
    /**
     * These are plain strings, matching the String quality fields of ElvisConfig and
     * ElvisModelInfo.
     */
    public static final String UNSPECIFIED = null;
    public static final String ENDPOINTING = null;
    public static final String ULTRA_COMPACT = null;
    public static final String STANDARD = null;
    public static final String PREMIUM = null;

    // The constants above are initialized through NativeReporter.
    static {
        NativeReporter.a(ElvisQuality.class, 663);
    }
}
