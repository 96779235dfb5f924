/*
 * Hands out new OkHttp builders preset with a 10-second connect timeout and 15-second read and
 * write timeouts, so callers can add further settings.
 */
package com.dynatrace.agent.communication.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 *  Creates OkHttpClient builders with preset timeouts.
 */
object DynatraceOkHttpClientFactory {
    fun createClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
}
