package com.ralderel.sdk.core.callback;

public interface NotInitializedExceptionCallback {

    /**
     * Called when the client is not initialized.
     */
    void onNotInitialized();
}
