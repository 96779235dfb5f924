package com.ralderel.sdk.core.callback;

public interface BackButtonCallback {

    /**
     * Called when a back button press was handled.
     */
    void onBackButtonPressed();
}
