package com.ralderel.sdk.core.internal.utils

import android.content.Context
import com.dynatrace.android.callback.OkCallback
import com.ralderel.sdk.core.configuration.RalderelCookie
import com.ralderel.sdk.core.model.RalderelClientCertRequestData
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.commons.text.StringEscapeUtils
import org.riversun.okhttp3.OkHttp3CookieHelper
import strings.E

// Fills the string constants below when this file's class is initialized.
private val stringConstantsLoaded =
    E.a(Class.forName("com.ralderel.sdk.core.internal.utils.HttpRequestUtilKt"), 988)

/**
 * Reading these lateinit values before they are filled throws.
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
    val request = StringEscapeUtils.b(body)
    val cookieHelper = OkHttp3CookieHelper()

    // Starts from an empty cookie set, so only the device-identifier cookies are attached, scoped
    // to this url.
    CookieUtils.enhanceCookiesWithDeviceIdentifier(
        storage,
        emptySet<RalderelCookie>(),
        RalderelStorageHelper.getDeviceIdentifier(storage)
    ).forEach { cookieKeyValue: RalderelCookie ->
        cookieHelper.e(url, cookieKeyValue.key, cookieKeyValue.value)
    }
    // Client-certificate setup is used only when stored cert JSON exists and parses to a non-null
    // value; otherwise a plain builder is used.
    val httpClient =
        clientCertJson?.let { json ->
            JsonUtils.fromJson(json, RalderelClientCertRequestData::class.java)
        }
            ?.let { HttpRequestUtil.setupOkHttpClientWithClientCert(it) }
            ?: OkHttpClient.Builder()

    // The response, or a failure, reaches responseHandler.
    OkCallback.a(
        httpClient.cookieJar(cookieHelper.c()).i(true).b()
            .newCall(
                Request.Builder().method(E.a(69472), request.toRequestBody()).a(E.a(69473), CACHE_CONTROL)
                    .a(E.a(69474), CONTENT_TYPE_VALUE_RALDEREL)
                    .a(RALDEREL_AUTH_TOKEN, userAuthToken).run {
                        m(url)
                    }.b()
            ),
        responseHandler
    )
}

/**
 * Inclusive 2xx range: 200 and 299 give true, 199 and 300 false.
 */
fun requestWasSuccessfull(statusCode: Int): Boolean =
    statusCode in 200..299
