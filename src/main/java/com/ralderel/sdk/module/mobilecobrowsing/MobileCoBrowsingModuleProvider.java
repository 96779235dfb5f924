/*
 * Static factory for the mobile co-browsing module; each create() call builds a new
 * InternalMobileCoBrowsingModule rather than returning a shared one.
 */
package com.ralderel.sdk.module.mobilecobrowsing;

import com.ralderel.sdk.module.mobilecobrowsing.internal.InternalMobileCoBrowsingModule;

import strings.NativeReporter;

public class MobileCoBrowsingModuleProvider {

  private static final String TAG = null;

  static {
    NativeReporter.loadStaticStrings(MobileCoBrowsingModuleProvider.class, 1514);
  }

  /**
   * The private constructor blocks instantiation.
   */
  private MobileCoBrowsingModuleProvider() {}

  /**
   * Creates a new instance of the {@link MobileCoBrowsingModule}
   */
  public static MobileCoBrowsingModule create() {
      return new InternalMobileCoBrowsingModule();
  }
}
