/*
 * Holds named size values as string constants, each declared null, so readers load them at run
 * time and any other value comes from the static block.
 */
package com.ixnotec.richengine.store.nodestore;

import strings.NativeReporter;

public class SizeProperty {
    public static final String SMALL = null;
    public static final String MEDIUM = null;
    public static final String LARGE = null;
    public static final String SMALL_LEFT = null;
    public static final String SMALL_RIGHT = null;
    public static final String MEDIUM_LEFT = null;
    public static final String MEDIUM_RIGHT = null;

    static {
        NativeReporter.initFields(SizeProperty.class, 411);
    }
}
