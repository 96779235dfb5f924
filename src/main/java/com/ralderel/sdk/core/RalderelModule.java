package com.ralderel.sdk.core;

/**
 * An optional part of the SDK (calls, co-browsing) that is registered in the client configuration.
 */
public interface RalderelModule {
}
