package com.ralderel.sdk.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Defines the interface used internally to return errors.
 *
 */
public interface IRalderelApiErrorCallback<E extends Enum<E>> {
	/**
	 * Called when an error occurred.
	 *
	 * @param ralderelClientErrorType error type
	 * @param errorDescription error description
	 * @param originalException original exception message (optional)
	 * @param functionName name of the internal function the error originated from (optional)
	 */
	void onError(
			@NonNull E ralderelClientErrorType,
			@NonNull String errorDescription,
			@Nullable String originalException,
			@Nullable String functionName);
}
