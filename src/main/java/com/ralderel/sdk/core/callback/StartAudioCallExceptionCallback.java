package com.ralderel.sdk.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.StartAudioCallErrorType;

/**
 * Implementers handle three cases: the inherited not-initialized one, a failed start, and a UI
 * never shown.
 */
public interface StartAudioCallExceptionCallback extends NotInitializedExceptionCallback {

    /**
     * @param errorType type of error
     * @param errorMessage additional message
     */
    void onFailedToStartAudioCall(@NonNull StartAudioCallErrorType errorType, @Nullable String errorMessage);

    /**
     * Called when the UI was never shown.
     */
    void onUiWasNeverShown();
}
