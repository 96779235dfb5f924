package com.ralderel.sdk.core;

/**
 * A provider that a module is given when it is registered, such as a call transport.
 */
public interface RalderelProvider {
}
