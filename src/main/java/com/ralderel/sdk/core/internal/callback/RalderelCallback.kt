/*
 * Delivers an operation's outcome as a result, an error message or an exception.
 */
package com.ralderel.sdk.core.internal.callback

interface RalderelCallback<R> {

    fun onResult(result: R)

    fun onError(message: String)

    fun onException(e: Exception)
}
