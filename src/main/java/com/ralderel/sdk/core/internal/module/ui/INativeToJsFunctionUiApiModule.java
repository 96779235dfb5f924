/*
 * Declares the UI operations: setting modal mode, asking through a callback whether the call UI is
 * open, minimizing it, and handling a hide request with its reason.
 */
package com.ralderel.sdk.core.internal.module.ui;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.ui.RalderelUiHideRequestReason;

interface INativeToJsFunctionUiApiModule {
    void setModalMode(Boolean blockTouchEvents);

    void isCallUiOpen(@NonNull SuccessCallback<Boolean> callback);

    void minimizeCallUi();

    void onRequestHideUi(RalderelUiHideRequestReason reason, String details);
}
