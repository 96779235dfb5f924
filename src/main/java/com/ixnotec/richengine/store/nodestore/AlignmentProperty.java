/*
 * Holds named alignment values as string constants for other code to compare against. Every field
 * is declared null rather than with a literal, so none is a compile-time constant and readers load
 * it at run time. Any other value can only come from the static block.
 */
package com.ixnotec.richengine.store.nodestore;

import strings.NativeReporter;

public class AlignmentProperty {
    public static final String JUSTIFY_LEFT = null;
    public static final String JUSTIFY_RIGHT = null;
    public static final String JUSTIFY_CENTER = null;
    public static final String LEFT = null;
    public static final String RIGHT = null;
    public static final String CENTER = null;
    public static final String END = null;
    public static final String MIDDLE = null;
    public static final String TOP = null;
    public static final String BOTTOM = null;
    public static final String ALIGN_PARENT_LEFT = null;
    public static final String ALIGN_PARENT_RIGHT = null;
    public static final String ALIGN_PARENT_CENTER = null;
    public static final String ALIGN_PARENT_BOTTOM = null;

    static {
        // Runs once, when the class is first initialized, before any field is read from outside.
        NativeReporter.initFields(AlignmentProperty.class, 355);
    }
}
