/*
 * Holds named text style values as string constants, declared null and read at run time.
 */
package com.ixnotec.richengine.store.nodestore;

import strings.NativeReporter;

public class TextStyleProperty {
    public static final String BOLD = null;
    public static final String ITALIC = null;
    public static final String NORMAL = null;

    static {
        NativeReporter.initFields(TextStyleProperty.class, 832);
    }
}
