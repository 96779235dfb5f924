/*
 * Reports initialization problems: a typed failure with an optional message, a missing configure
 * call, or an existing error state.
 */
package com.ralderel.sdk.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.RalderelClientErrorType;

public interface InitializeExceptionCallback {
    void onInitFailed(@NonNull RalderelClientErrorType error, @Nullable String errorMessage);
    void onConfigureNotCalled();
    void onInErrorState();
}
