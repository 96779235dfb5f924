/*
 * Signals that a web view API function got arguments of the wrong types; receivedTypes can be of
 * any type, and string concatenation renders it through toString, or as "null".
 */
package com.ralderel.sdk.core.internal.webview.exception;

import strings.NativeReporter;

public class WebViewApiInvalidArgumentsException extends WebViewApiException {
    public <T> WebViewApiInvalidArgumentsException(final String sourceFunction, final String expectedTypes, final T receivedTypes) {
        super(NativeReporter.text(60916) + sourceFunction + NativeReporter.text(60917) + expectedTypes + NativeReporter.text(60918) + receivedTypes + NativeReporter.text(60919));
    }
}
