/*
 * Signals a web view response call that has no call id; the message wraps the given source in two
 * NativeReporter text pieces.
 */
package com.ralderel.sdk.core.internal.webview.exception;

import strings.NativeReporter;

public class WebViewApiInvalidResponseCallMissingCallId extends WebViewApiException {
    public WebViewApiInvalidResponseCallMissingCallId(final String source) {
        super(NativeReporter.text(2002) + source + NativeReporter.text(2003));
    }
}
