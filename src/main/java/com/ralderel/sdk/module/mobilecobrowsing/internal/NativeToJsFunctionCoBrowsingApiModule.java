package com.ralderel.sdk.module.mobilecobrowsing.internal;

/**
 * What the web UI asks native code during co-browsing.
 */
public interface NativeToJsFunctionCoBrowsingApiModule {

    boolean isMobileCoBrowsingActiveValue();
}
