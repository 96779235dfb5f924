/*
 * Holds named style values as string constants, declared null and read at run time.
 */
package com.ixnotec.richengine.store.nodestore;

import strings.NativeReporter;

public class StyleProperty {
    public static final String BLOCK = null;
    public static final String OUTLINE = null;
    public static final String OUTLINE_BLOCK = null;

    static {
        NativeReporter.initFields(StyleProperty.class, 1218);
    }
}
