/*
 * Callback that receives an optional error message when deinitialization fails.
 */
package com.ralderel.sdk.core.callback;

import androidx.annotation.Nullable;

public interface DeinitializeExceptionCallback {

    void onDeinitFailed(@Nullable String errorMessage);
}
