package com.ralderel.sdk.core.internal.module.ui;

/**
 * Events that native code sends to the web view.
 */
public interface INativeToJsEventUiApiModule {

    void emitVisibilityChanged(boolean visible);
}
