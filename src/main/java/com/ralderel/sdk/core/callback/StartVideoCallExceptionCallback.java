package com.ralderel.sdk.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.StartVideoCallErrorType;

/**
 * Implementers handle three cases: the inherited not-initialized one, a failed start, and a UI
 * never shown.
 */
public interface StartVideoCallExceptionCallback extends NotInitializedExceptionCallback {

    /**
     * @param errorType type of error
     * @param errorMessage additional message
     */
    void onFailedToStartVideoCall(@NonNull StartVideoCallErrorType errorType, @Nullable String errorMessage);

    /**
     * Called when the UI was never shown.
     */
    void onUiWasNeverShown();
}
