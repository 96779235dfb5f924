/*
 * Signals that a response's call id matched no callback; the message holds the id and the
 * callbacks array, which string concatenation renders through JSONArray's toString.
 */
package com.ralderel.sdk.core.internal.webview.exception;

import org.json.JSONArray;

import strings.NativeReporter;

public class WebViewApiInvalidResponseCallNoCallbackFound extends WebViewApiException {
    public WebViewApiInvalidResponseCallNoCallbackFound(final String callId, final JSONArray callbacks) {
        super(NativeReporter.text(45335) + callId + NativeReporter.text(45336) + callbacks + NativeReporter.text(45337));
    }

}
