/*
 * Signals one bad argument to a web view API function; the message puts NativeReporter text pieces
 * between the function, argument name, received value and expected type, in that order.
 */
package com.ralderel.sdk.core.internal.webview.exception;

import strings.NativeReporter;

public class WebViewApiInvalidArgumentException extends WebViewApiException {
    public WebViewApiInvalidArgumentException(final String function, final String name, final String value, final String expectedType) {
        super(NativeReporter.text(21810) + function + NativeReporter.text(21811) + name + NativeReporter.text(21812) + value + NativeReporter.text(21813) + expectedType + NativeReporter.text(21814));
    }
}
