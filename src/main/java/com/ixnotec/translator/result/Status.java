/*
 * Offers status string constants and a source-only marker annotation; each constant is declared
 * null and the static block passes the class to NativeReporter.loadStrings when it is loaded.
 */
package com.ixnotec.translator.result;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import strings.NativeReporter;

public final class Status {

    public static final String SUCCESS = null;
    public static final String ERROR = null;
    public static final String NOINPUT = null;
    public static final String NOMATCH = null;
    public static final String CANCELLED = null;

    static {
        NativeReporter.loadStrings(Status.class, 893);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusType {
    }
}
