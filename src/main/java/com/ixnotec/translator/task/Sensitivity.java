package com.ixnotec.translator.task;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import strings.NativeReporter;

/**
 * A {@code Sensitivity} represents the sensitivity level.
 */
public class Sensitivity {

    /**
     * Open sensitivity type
     */
    public static final String OPEN = null;

    /**
     * Encrypted sensitivity type
     */
    public static final String ENCRYPTED = null;

    /**
     * Masked sensitivity type
     */
    public static final String MASKED = null;

    static {
        // Assigns the constants above when the class is initialized
        NativeReporter.initFields(Sensitivity.class, 177);
    }

    /**
     * Marks String values meant to be one of the sensitivity types above. It is kept only in
     * source, so nothing checks it at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{}
}
