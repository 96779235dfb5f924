package com.ralderel.sdk.core;

import strings.StringResolver;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = null;

  public static final String BUILD_TYPE = null;

  public static final String V_NAME = null;

  public static final int V_CODE = 0;

  static {
    // Initializes this class through StringResolver
    StringResolver.initStatics(BuildConfig.class, 859);
  }
}
