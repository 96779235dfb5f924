package com.ralderel.sdk.module.livekit;

import strings.NativeReporter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = null;
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = null;
    public static final int V_CODE = 0;
    public static final String V_NAME = null;

    static {
        NativeReporter.loadStaticStrings(BuildConfig.class, 931);
    }
}
