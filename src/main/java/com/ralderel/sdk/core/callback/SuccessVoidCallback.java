package com.ralderel.sdk.core.callback;

/**
 * A SuccessCallback without a result; it is called with null.
 */
public interface SuccessVoidCallback extends SuccessCallback<Void> {
}
