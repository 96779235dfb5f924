/*
 * Callbacks a web view host uses for its SPA entry path, for back-press actions and target URIs,
 * and for the shown-UI flag.
 */
package com.ralderel.sdk.core.internal.webview;

import android.net.Uri;

import androidx.core.util.Pair;

public interface IWebViewDelegate {
    String getSpaEntryPath();

    Pair<EBackButtonAction, Uri> onBackButtonPressed(final Uri currentUrl);

    Pair<EBackButtonAction, Uri> onBackButtonPressedFromModal(final Uri currentUrl);

    void resetUiWasShown();

    void setUiWasShown();

    boolean wasUiNeverShown();
}
