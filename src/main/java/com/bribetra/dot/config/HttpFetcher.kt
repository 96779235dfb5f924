/*
 * Sends a GET request with custom headers as a suspending call and returns only the HTTP status
 * code.
 */
package com.bribetra.dot.config

import com.dynatrace.android.callback.OkCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class HttpFetcher(val client: OkHttpClient) {

    // Sends the request with the given headers and returns the response status code.
    suspend fun fetch(url: String, headers: Set<HttpHeader>): Int {
        // addHeader keeps repeated names instead of replacing them.
        val request = Request.Builder().get().url(url)
            .apply { headers.forEach { addHeader(it.name, it.value) } }
            .build()
        val call = client.newCall(request)
        // Coroutine cancellation cancels the OkHttp call, and use closes the response once its
        // code is read.
        return suspendCancellableCoroutine<Response> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            OkCallback.a(call, ContinuationCallback(continuation))
        }.use { it.code }
    }
}
