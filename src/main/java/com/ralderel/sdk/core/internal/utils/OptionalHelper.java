package com.ralderel.sdk.core.internal.utils;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.SuccessCallback;

public class OptionalHelper {
    private OptionalHelper() { }

    /**
     * Calls given callback with provided data if callback is not null
     * @param callback callback to call
     * @param someData data to be handled by callback
     */
    public static <T> void callIfPresent(@Nullable SuccessCallback<T> callback, @Nullable T someData) {
        if (callback != null) {
            // someData is passed through unchanged, null included; only a null callback is
            // skipped.
            callback.onSuccess(someData);
        }
    }
}
