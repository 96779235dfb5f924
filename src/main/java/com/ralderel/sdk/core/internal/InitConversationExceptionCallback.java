/*
 * Error callback for conversation setup that reports init failures and open failures separately,
 * each with its own error enum and an optional message.
 */
package com.ralderel.sdk.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.NotInitializedExceptionCallback;
import com.ralderel.sdk.core.errortype.InitConversationErrorType;
import com.ralderel.sdk.core.errortype.OpenConversationErrorType;

public interface InitConversationExceptionCallback extends NotInitializedExceptionCallback {

    void onFailedToInit(@NonNull InitConversationErrorType errorType, @Nullable String errorMessage);

    void onFailedToOpen(@NonNull OpenConversationErrorType errorType, @Nullable String errorMessage);
}
