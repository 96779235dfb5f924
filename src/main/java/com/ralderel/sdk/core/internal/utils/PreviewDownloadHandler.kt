/*
 * Handles WebView downloads by fetching the file with OkHttp on the IO dispatcher, saving it under
 * the app cache directory and opening it in InAppPreviewActivity on the main thread. Both
 * onDownloadStart overloads end in downloadAndPreviewFile; a failed request, an I/O error or a
 * missing preview activity is printed and ends the flow without telling the caller.
 */
package com.ralderel.sdk.core.internal.utils

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.FileProvider
import com.dynatrace.android.callback.OkCallback
import com.ralderel.sdk.core.configuration.RalderelDownloadHandler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import strings.E

@StabilityInferred(parameters = 0)
class PreviewDownloadHandler(private val application: Application) : RalderelDownloadHandler {

    override fun onDownloadStart(
        provider: IApplicationStateProvider,
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long,
        cookies: String,
        oAuthToken: String?
    ) {
        downloadAndPreviewFile(provider, url, userAgent, contentDisposition, mimeType, contentLength, cookies, oAuthToken)
    }

    override fun onDownloadStart(
        provider: IApplicationStateProvider,
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long,
        cookies: String
    ) {
        // Passes a null token, so no token header is added.
        onDownloadStart(provider, url, userAgent, contentDisposition, mimeType, contentLength, cookies, null)
    }

    private fun downloadAndPreviewFile(
        provider: IApplicationStateProvider,
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long,
        cookies: String,
        oAuthToken: String?
    ) {
        // Nothing is downloaded when there is no active activity, since the preview is started
        // from it.
        val activity = provider.getActiveActivityValue() ?: return
        // A new scope is created per download and its Job is not kept, so the work is tied to no
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val client = OkHttpClient()
            // The cookies string is always sent as a header; the user agent and token headers are
            // added only when non-empty.
            val requestBuilder = Request.Builder()
                .url(url)
                .addHeader(E.a(54779), cookies)

            if (!TextUtils.isEmpty(userAgent)) {
                requestBuilder.addHeader(E.a(54780), userAgent)
            }

            if (!oAuthToken.isNullOrEmpty()) {
                // The header value is a fixed prefix followed by the token.
                requestBuilder.addHeader(E.a(54782), E.a(54781) + oAuthToken)
            }

            // Exceptions from executing the call are printed and handled like an unsuccessful
            // response.
            val response = try {
                OkCallback.b(client.newCall(requestBuilder.build()))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (response == null || !response.isSuccessful) {
                response?.close()
                return@launch
            }
            val filename = guessFileName(url, contentDisposition, mimeType)
            val file = File(application.cacheDir, filename)
            try {
                // The copy is skipped when the body is null; use closes both streams even if
                // copying fails.
                response.body?.byteStream()?.use { inputStream ->
                    FileOutputStream(file).use { output ->
                        inputStream.copyTo(output)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                response.close()
                return@launch
            }
            response.close()
            val resolvedMime = guessMimeType(file, mimeType)
            withContext(Dispatchers.Main) {
                try {
                    openInAppPreview(activity, file, resolvedMime)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun guessFileName(url: String, contentDisposition: String?, mimeType: String?): String {
        val rawName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        // The name from URLUtil is passed through a regex replacement before becoming a file name
        // under the cache directory.
        return rawName.replace(Regex(E.a(60033)), E.a(60034))
    }

    private fun guessMimeType(file: File, mimeType: String?): String {
        // A non-empty given type wins; otherwise the extension is looked up, with the E.a(60035)
        // value as fallback when there is no extension or no match.
        if (!mimeType.isNullOrEmpty()) return mimeType
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.name)
        return if (!extension.isNullOrEmpty()) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: E.a(60035)
        } else {
            E.a(60035)
        }
    }

    private fun openInAppPreview(activity: Activity, file: File, mimeType: String?) {
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is configured to cover the cache directory.
        val uri = FileProvider.getUriForFile(activity, application.packageName + E.a(60036), file)
        val intent = Intent(activity, InAppPreviewActivity::class.java).apply {
            putExtra(E.a(60037), uri.toString())
            putExtra(E.a(60038), mimeType)
        }
        activity.startActivity(intent)
    }

    override fun onWebViewInitialize() {
        // Nothing to do.
    }

    override fun onWebViewDestroy() {
        // Nothing to do.
    }
}
