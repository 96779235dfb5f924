/*
 * Holds script text for a web view's service worker; getInitOAuthToken builds a snippet by placing
 * the given auth token between two fixed E.a fragments.
 */
package com.ralderel.sdk.core.internal.webview.model

import strings.E

internal object ServiceWorker {
    const val AUTH_HEADER = ""
    const val TOKEN_PREFIX = ""

    object JsSnippet {
        var token = E.a(63726)

        fun getInitOAuthToken(authToken: String) = E.a(63728) + authToken + E.a(63729)

        const val listenSwErrorMessages = ""
        const val openInitialSwMessageChannel = ""
        const val updateOAuthToken = ""
    }
}
