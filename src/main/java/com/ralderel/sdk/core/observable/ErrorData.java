/*
 * Bundles a client error's type and message with an optional error class name and optional extra
 * info, in fields fixed at construction.
 */
package com.ralderel.sdk.core.observable;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.RalderelClientErrorType;

public class ErrorData {

    private final RalderelClientErrorType errorType;
    private final String message;
    private final String errorClassName;
    private final String additionalInfo;

    /**
     * The last two arguments may be null. The first two are stored without checks.
     */
    public ErrorData(RalderelClientErrorType errorType, String message, @Nullable String errorClassName, @Nullable String additionalInfo) {
        this.errorType = errorType;
        this.message = message;
        this.errorClassName = errorClassName;
        this.additionalInfo = additionalInfo;
    }

    public RalderelClientErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }
}
