/*
 * Failure callback for opening the conversation overview; it adds a typed, optionally described
 * failure to what NotInitializedExceptionCallback declares.
 */
package com.ralderel.sdk.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.OpenConversationOverviewErrorType;

public interface OpenConversationOverviewExceptionCallback extends NotInitializedExceptionCallback {

    /**
     * @param errorType type of error
     * @param errorMessage additional message
     */
    void onFailedToOpenOverview(@NonNull OpenConversationOverviewErrorType errorType, @Nullable String errorMessage);
}
