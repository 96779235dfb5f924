package com.ralderel.sdk.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.OpenConversationErrorType;

/**
 * Implementers handle the inherited not-initialized case as well as a failed open.
 */
public interface OpenConversationExceptionCallback extends NotInitializedExceptionCallback {

    /**
     * @param errorType type of error
     * @param errorMessage additional message
     */
    void onFailedToOpen(@NonNull OpenConversationErrorType errorType, @Nullable String errorMessage);
}
