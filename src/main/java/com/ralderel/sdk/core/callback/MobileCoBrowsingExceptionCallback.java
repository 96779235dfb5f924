/*
 * Callback that reports a failed co-browsing action with a non-null error type and an optional
 * message.
 */
package com.ralderel.sdk.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.MobileCoBrowsingErrorType;

public interface MobileCoBrowsingExceptionCallback {

    void actionExecutionFailed(@NonNull MobileCoBrowsingErrorType errorType, @Nullable String errorMessage);
}
