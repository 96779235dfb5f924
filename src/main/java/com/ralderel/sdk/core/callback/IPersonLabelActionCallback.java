/*
 * Result callback for a person-label action: success, or a typed error with a message.
 */
package com.ralderel.sdk.core.callback;

import com.ralderel.sdk.core.errortype.RalderelClientErrorType;

public interface IPersonLabelActionCallback {

    void onSuccess();

    void onError(RalderelClientErrorType errorType, String errorMessage);
}
