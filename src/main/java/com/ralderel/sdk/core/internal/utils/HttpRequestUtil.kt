/*
 * Builds OkHttp calls to the SDK backend, optionally presenting a client certificate.
 * doAccessTokenAuthRequest posts a code and reports through its result callback either the cookies
 * set by a 2xx response or a failure message. Context.doHttpRequest sends an unescaped body with
 * cookies from CookieUtils and passes the built call, with the caller's Callback, to OkCallback.a.
 * Both certificate helpers place the certificate's key and chain in an in-memory key store with an
 * empty password. One applies the resulting SSL context to an HttpsURLConnection; the other
 * returns an OkHttpClient.Builder.
 */
package com.ralderel.sdk.core.internal.utils

import androidx.annotation.NonNull
import com.ralderel.sdk.core.configuration.RalderelCookie
import com.ralderel.sdk.core.internal.visitor.AccessTokenAuthResponseData
import com.ralderel.sdk.core.model.RalderelClientCertRequestData

import java.io.IOException
import java.security.KeyStore

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Cookie
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import android.content.Context
import com.dynatrace.android.callback.OkCallback
import org.apache.commons.text.StringEscapeUtils
import org.riversun.okhttp3.OkHttp3CookieHelper
import strings.E

object HttpRequestUtil {

    fun doAccessTokenAuthRequest(
        @NonNull baseUrl: String,
        @NonNull path: String,
        @NonNull query: String,
        @NonNull code: String,
        clienCertData: RalderelClientCertRequestData? = null,
        result: (httpResponse: HTTPResponse<AccessTokenAuthResponseData>) -> Unit,
    ) {
        // The query is appended after a constant separator without encoding, so it must already be
        // URL-safe.
        val url = baseUrl + path + E.a(71071) + query
        // A new client is built on every call, and it presents the certificate only when data is
        // given.
        val okHttpClient = clienCertData?.let {
            setupOkHttpClientWithClientCert(it).build()
        } ?: OkHttpClient.Builder().build()
        val request = Request.Builder()
            .addHeader(E.a(71072), CONTENT_TYPE_VALUE_JSON)
            .method(E.a(71075), (E.a(71073) + code + E.a(71074)).toRequestBody())
            .url(url)
            .build()
        // enqueue is asynchronous, so result runs later on an OkHttp dispatcher thread, not on the
        // caller's thread.
        okHttpClient.newCall(request)
            .enqueue(
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Logger.e(TAG, E.a(45802) + call.request().url + E.a(45803) + e.message)
                        result(HTTPResponse.Failure(e.message ?: E.a(45804)))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Only statuses 200 through 299 count as success; a 304, for example, is
                        // reported as a failure.
                        if (requestWasSuccessfull(response.code)) {
                            result(
                                HTTPResponse.Success(
                                    AccessTokenAuthResponseData(
                                        true, (Cookie.parseAll(
                                            call.request().url,
                                            response.headers
                                        ).map {
                                            RalderelCookie(
                                                it.name,
                                                it.value
                                            )
                                        }).toSet()
                                    )
                                )
                            )
                        } else {
                            Logger.e(
                                TAG,
                                E.a(45806) + response.code +
                                    E.a(45805) + response.body
                            )
                            result(
                                HTTPResponse.Failure(
                                    E.a(45806) + response.code +
                                        E.a(45805) + response.body
                                )
                            )
                        }
                    }
                }
            )
    }

    fun setupClientCert(connection: HttpsURLConnection, requestData: RalderelClientCertRequestData) {
        try {
            val ks = KeyStore.getInstance(E.a(71078))
            // load(null, null) creates an empty key store, which setKeyEntry needs before it
            // accepts an entry; the empty password here must equal the one given to kmf.init.
            ks.load(null, null)
            ks.setKeyEntry(E.a(71079), requestData.privateKey, CharArray(0), requestData.certificateChain)

            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmf.init(ks, CharArray(0))

            val sc = SSLContext.getInstance(E.a(71080))
            // Null trust managers and a null random source make the context use the platform
            // defaults.
            sc.init(kmf.keyManagers, null, null)

            connection.sslSocketFactory = sc.socketFactory
        } catch (e: Exception) {
            // Any failure is rethrown unchecked; because it is not an IOException,
            // ExternalStorageDownloadHandler.createRequest does not catch it.
            throw RuntimeException(E.a(71081), e)
        }
    }

    fun setupOkHttpClientWithClientCert(requestData: RalderelClientCertRequestData): OkHttpClient.Builder {
        try {
            val ks = KeyStore.getInstance(E.a(71083))
            ks.load(null, null)
            ks.setKeyEntry(E.a(71084), requestData.privateKey, CharArray(0), requestData.certificateChain)

            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmf.init(ks, CharArray(0))

            val sc = SSLContext.getInstance(E.a(71085))
            sc.init(kmf.keyManagers, null, null)

            // The default trust manager, the same one the SSL context uses
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(null as KeyStore?)

            // Returns the builder, not a client, so callers can still add a cookie jar or other
            // settings.
            return OkHttpClient.Builder()
                .sslSocketFactory(sc.socketFactory, tmf.trustManagers[0] as X509TrustManager)
        } catch (e: Exception) {
            throw RuntimeException(E.a(71088), e)
        }
    }
}

// Fills the string constants below when this file's class is initialized.
private val stringConstantsLoaded =
    E.a(Class.forName("com.ralderel.sdk.core.internal.utils.HttpRequestUtilKt"), 988)

/**
 * These stay unset until that initializer runs; reading one earlier throws
 * UninitializedPropertyAccessException.
 */
@Suppress("SpellCheckingInspection")
private lateinit var CACHE_CONTROL: String
private lateinit var RALDEREL_AUTH_TOKEN: String
internal lateinit var CONTENT_TYPE_VALUE_JSON: String
private lateinit var CONTENT_TYPE_VALUE_RALDEREL: String

internal lateinit var TAG: String

fun Context.doHttpRequest(
    url: String,
    body: String,
    userAuthToken: String,
    responseHandler: Callback
) {
    val storage =
        SharedPreferencesStorage(this, E.a(69469))
    val clientCertJson = storage.get(E.a(69470))
    // Java escape sequences in the body become the characters they stand for; for example, the
    // text {\"a\":1} is sent as {"a":1}.
    val request = StringEscapeUtils.unescapeJava(body)
    val cookieHelper = OkHttp3CookieHelper()

    // Each cookie that enhanceCookiesWithDeviceIdentifier returns for an empty set is registered
    // for the request URL in the helper whose jar is attached to the client below.
    CookieUtils.enhanceCookiesWithDeviceIdentifier(
        storage,
        emptySet<RalderelCookie>(),
        RalderelStorageHelper.getDeviceIdentifier(storage)
    ).forEach { cookieKeyValue: RalderelCookie ->
        cookieHelper.setCookie(url, cookieKeyValue.key, cookieKeyValue.value)
    }
    // Stored certificate JSON selects a builder that presents that certificate; without it, a
    // plain builder is used.
    val httpClient =
        clientCertJson?.let { json ->
            JsonUtils.fromJson(json, RalderelClientCertRequestData::class.java)
        }
            ?.let { HttpRequestUtil.setupOkHttpClientWithClientCert(it) }
            ?: OkHttpClient.Builder()

    OkCallback.a(
        httpClient.cookieJar(cookieHelper.cookieJar()).retryOnConnectionFailure(true).build()
            .newCall(
                Request.Builder().method(E.a(69472), request.toRequestBody()).addHeader(E.a(69473), CACHE_CONTROL)
                    .addHeader(E.a(69474), CONTENT_TYPE_VALUE_RALDEREL)
                    .addHeader(RALDEREL_AUTH_TOKEN, userAuthToken).run {
                        url(url)
                    }.build()
            ),
        responseHandler
    )
}

/**
 * Bounds are inclusive: 200 and 299 pass, while 199 and 300 do not.
 */
fun requestWasSuccessfull(statusCode: Int): Boolean =
    statusCode in 200..299
