package com.ixnotec.wakeup;

import strings.NativeReporter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = null;
  public static final boolean DEBUG;
  public static final String LIBRARY_PACKAGE_NAME;

  static {
    DEBUG = false;
    LIBRARY_PACKAGE_NAME = null;
    NativeReporter.registerClass(BuildConfig.class, 728);
  }
}
