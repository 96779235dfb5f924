package com.ralderel.sdk.core.callback;

/**
 * Receives the initialized client.
 */
public interface InitializeSuccessCallback<T> extends SuccessCallback<T> {
}
