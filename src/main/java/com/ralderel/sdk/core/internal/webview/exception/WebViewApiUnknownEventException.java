/*
 * Signals an unrecognized web view event, naming the event and its source between NativeReporter
 * text pieces.
 */
package com.ralderel.sdk.core.internal.webview.exception;

import strings.NativeReporter;

public class WebViewApiUnknownEventException extends WebViewApiException {
    public WebViewApiUnknownEventException(String eventName, String source) {
        super(NativeReporter.text(54039) + eventName + NativeReporter.text(54040) + source + NativeReporter.text(54041));
    }
}
