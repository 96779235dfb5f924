/*
 * A web view delegate for the visitor side. It supplies the SPA entry path, passes back-button
 * decisions for ordinary pages and modals to VisitorBackButtonHelper, and keeps a flag that
 * records whether the UI has been shown.
 */
package com.ralderel.sdk.core.internal.visitor.webview;

import android.net.Uri;

import androidx.core.util.Pair;

import com.ralderel.sdk.core.internal.webview.EBackButtonAction;
import com.ralderel.sdk.core.internal.webview.IWebViewDelegate;

import strings.E;

public class WebViewVisitorDelegate implements IWebViewDelegate {

    private static final String SPA_ENTRY_PATH = null;

    /**
     * Starts false and changes only through setUiWasShown and resetUiWasShown; wasUiNeverShown
     * returns its negation.
     */
    private boolean uiWasShown;

    static {
        E.a(WebViewVisitorDelegate.class, 1288);
    }

    public WebViewVisitorDelegate() {
        uiWasShown = false;
    }

    @Override
    public String getSpaEntryPath() {
        return E.a(24302);
    }

    @Override
    public Pair<EBackButtonAction, Uri> onBackButtonPressed(Uri currentUri) {
        // the message is built but not logged
        new StringBuilder().append(E.a(24303)).append(currentUri);
        // The returned pair carries both the action to take and the URI it applies to, as decided
        // by the helper from the current URI.
        return VisitorBackButtonHelper.getBackAction(currentUri);
    }

    @Override
    public Pair<EBackButtonAction, Uri>  onBackButtonPressedFromModal(final Uri currentUri) {
        // the message is built but not logged
        new StringBuilder().append(E.a(24304)).append(currentUri);
        // Modal back presses use a separate helper rule from ordinary pages for the same current
        // URI.
        return VisitorBackButtonHelper.getBackActionFromModal(currentUri);
    }

    @Override
    public void resetUiWasShown() {
        uiWasShown = false;
    }

    @Override
    public void setUiWasShown() {
        uiWasShown = true;
    }

    @Override
    public boolean wasUiNeverShown() {
        return !uiWasShown;
    }
}
