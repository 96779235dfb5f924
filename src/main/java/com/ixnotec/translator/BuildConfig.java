package com.ixnotec.translator;

import strings.NativeReporter;

public final class BuildConfig {
    public static final boolean DEBUG;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String BUILD_TYPE = null;

    static {
        DEBUG = false;
        LIBRARY_PACKAGE_NAME = null;
        NativeReporter.initClass(BuildConfig.class, 702);
    }
}
