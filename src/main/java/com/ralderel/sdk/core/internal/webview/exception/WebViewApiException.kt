package com.ralderel.sdk.core.internal.webview.exception

/**
 * Base of the errors of the web view API; a call that fails with one is answered to JavaScript
 * with an exception response.
 */
open class WebViewApiException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {

    constructor(cause: Throwable) : this(cause.message, cause)
}
