/*
 * A WebViewApiException whose message is fixed, taken from E.a(30334).
 */
package com.ralderel.sdk.core.internal.call.model

import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException

import strings.E

class NoCallSessionPresentException : WebViewApiException(message = E.a(30334)) {
}
