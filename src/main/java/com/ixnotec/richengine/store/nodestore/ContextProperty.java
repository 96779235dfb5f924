/*
 * Holds named context values as string constants. Each is declared null, so any other value comes
 * only from the static block.
 */
package com.ixnotec.richengine.store.nodestore;

import strings.NativeReporter;

public final class ContextProperty {
    public static final String PRIMARY = null;
    public static final String SECONDARY = null;
    public static final String SUCCESS = null;
    public static final String DANGER = null;
    public static final String WARNING = null;
    public static final String INFO = null;
    public static final String LIGHT = null;
    public static final String DARK = null;
    public static final String LINK = null;

    static {
        // Runs once, at class initialization.
        NativeReporter.initFields(ContextProperty.class, 287);
    }
}
