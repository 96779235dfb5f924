/*
 * Supplies a fresh OkHttpClient with default settings on each invocation.
 */
package com.bribetra.dot.config

import okhttp3.OkHttpClient

object HttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClient.Builder().build()
}
