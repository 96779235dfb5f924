/*
 * Signals a rejected web view API call; the message is NativeReporter text followed by the given
 * reason.
 */
package com.ralderel.sdk.core.internal.webview.exception;

import strings.NativeReporter;

public class WebViewApiCallRejectedException extends WebViewApiException {
    public WebViewApiCallRejectedException(final String reason) {
        super(NativeReporter.text(68008) + reason);
    }

}
