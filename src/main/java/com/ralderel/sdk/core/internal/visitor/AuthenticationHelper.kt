/*
 * Exchanges the configured access token for session cookies. It sends an auth request to the entry
 * path resolved for the given API type. On success, the callback gets a new configuration whose
 * custom cookies are the old ones plus those returned. On failure, the message is logged and
 * passed to onError.
 */
package com.ralderel.sdk.core.internal.visitor

import com.ralderel.sdk.core.configuration.RalderelClientConfiguration
import com.ralderel.sdk.core.internal.IRalderelCoreApiDelegate
import com.ralderel.sdk.core.internal.callback.RalderelCallback
import com.ralderel.sdk.core.internal.networking.RequestHelper
import com.ralderel.sdk.core.internal.utils.HTTPResponse
import com.ralderel.sdk.core.internal.utils.HttpRequestUtil
import com.ralderel.sdk.core.internal.utils.Logger

private val TAG = "AuthenticationHelper"

internal fun authenticateWithAccessToken(
    configuration: RalderelClientConfiguration,
    callback: RalderelCallback<RalderelClientConfiguration>,
    type: IRalderelCoreApiDelegate.RalderelApiType
) {
    // The path depends on both the API type and the configured entry path.
    val path = RequestHelper.getEntryPath(type, configuration.entryPath)

    HttpRequestUtil.doAccessTokenAuthRequest(
        baseUrl = configuration.ralderelBaseUrl,
        path = path,
        query = configuration.apiKey,
        code = configuration.accessToken,
        clienCertData = configuration.ralderelClientCertRequestData
    ) { response ->
        when (response) {
            is HTTPResponse.Failure -> {
                Logger.e(TAG, response.message)
                callback.onError(response.message)
            }

            is HTTPResponse.Success -> {
                // The new HashSet leaves the caller's cookie set untouched, and cookies that are
                // equal by RalderelCookie's equals and hashCode collapse into one entry.
                val cookies = HashSet(configuration.customCookies)
                cookies.addAll(response.value.cookie)
                // Built from the incoming configuration, with only the custom cookie set replaced
                // by the merged one.
                val resultConfig = RalderelClientConfiguration.Builder(configuration)
                    .setCustomCookies(cookies)
                    .build()

                callback.onResult(resultConfig)
            }
        }
    }
}
