/*
 * Turns a web view download into a DownloadManager job saved in the public Downloads directory.
 * onDownloadStart builds the request on a computation thread. When the web view gave no content
 * disposition, createRequest first connects to the URL to read the disposition and type headers,
 * presenting a stored client certificate over HTTPS if one exists. The request is enqueued only
 * after requestPermissionsIfNeeded reports true, and its id goes to the DownloadWatcher, which
 * onWebViewInitialize creates and starts, and which onWebViewDestroy stops along with pending
 * work.
 */
package com.ralderel.sdk.core.internal.utils

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil

import com.ralderel.sdk.core.configuration.RalderelDownloadHandler
import com.ralderel.sdk.core.internal.ui.utils.PermissionRequestUtil
import com.ralderel.sdk.core.internal.webview.DownloadWatcher
import com.ralderel.sdk.core.model.RalderelClientCertRequestData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import strings.E

internal class ExternalStorageDownloadHandler(val application: Application) : RalderelDownloadHandler {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Null until onWebViewInitialize runs; the enqueue callback and onWebViewDestroy dereference
     * it with !!, so either throws NullPointerException if it comes first.
     */
    var downloadWatcher: DownloadWatcher? = null

    override fun onDownloadStart(
        applicationStateProvider: IApplicationStateProvider,
        requestedUrl: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long,
        cookies: String
    ) {
        // Delegates with a null token, so neither the probe connection nor the download request
        // carries the token header.
        onDownloadStart(
            applicationStateProvider,
            requestedUrl,
            userAgent,
            contentDisposition,
            mimeType,
            contentLength,
            cookies,
            null
        )
    }

    override fun onDownloadStart(
        applicationStateProvider: IApplicationStateProvider,
        requestedUrl: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long,
        cookies: String,
        authToken: String?
    ) {
        // Holding the subscription lets onWebViewDestroy cancel a request that is still being
        // built. There is no observeOn, so the success callback and the permission request it
        // starts run on a computation thread. A throwable other than a caught IOException, such as
        // the RuntimeException from HttpRequestUtil.setupClientCert, reaches the error callback,
        // which only logs its message.
        compositeDisposable.add(
            Observable.fromCallable {
                createRequest(
                    application,
                    requestedUrl,
                    contentDisposition,
                    mimeType,
                    cookies,
                    authToken
                )
            }.subscribeOn(Schedulers.computation())
                .subscribe(
                    { request ->
                        val applicationStateProvider = ApplicationProviderUtil.getApplicationStateProvider()
                        requestPermissionsIfNeeded(applicationStateProvider) {
                            if (it) {
                                // The request is enqueued only on a granted result; when
                                // permission is refused, the built request is dropped without
                                // notice.
                                val downloadId = (application.getSystemService(E.a(18523)) as DownloadManager).enqueue(request)
                                downloadWatcher!!.addDownloadId(downloadId)
                            }
                        }
                    },
                    { Logger.e(TAG, "${it.message}") }
                )
        )
    }

    private fun createRequest(
        context: Context,
        requestedUrl: String,
        contentDisposition: String?,
        mimeType: String,
        cookies: String,
        authToken: String?
    ): DownloadManager.Request {
        var content: String?
        val prefix = E.a(20334)
        // These header names serve both the probe connection and the final request, so both send
        // the same cookies and, when a token is present, the prefix followed by the token.
        val cookie = E.a(20336)
        val authKey = E.a(20335)
        var mime: String? = mimeType
        if (contentDisposition.isNullOrEmpty()) {
            val certData =
                SharedPreferencesStorage(context, E.a(20337)).get(E.a(20338))
            var conn: HttpURLConnection? = null
            // Sets a process-wide system property before the connection opens, so the setting
            // lasts for the rest of the process, not just this connection.
            System.setProperty(E.a(20339), E.a(20340))
            val requestData: RalderelClientCertRequestData? =
                certData?.let { JsonUtils.fromJson(it, RalderelClientCertRequestData::class.java) }
            try {
                URL(requestedUrl).openConnection().apply {
                    // A non-HTTP URL gives a null conn, so every later conn?. call is skipped and
                    // both content and mime end up null.
                    conn = this as? HttpURLConnection
                    requestData?.let { data -> (this as? HttpsURLConnection)?.let { HttpRequestUtil.setupClientCert(it, data) } }
                }
                conn?.requestMethod = E.a(20342)
                conn?.useCaches = true
                conn?.setRequestProperty(cookie, cookies)
                if (authToken != null) {
                    conn?.setRequestProperty(authKey, prefix + authToken)
                }
                // getInputStream sends the request and reads the status and headers without
                // reading the body. An error status or a network failure throws an IOException,
                // which the catch below handles.
                conn?.inputStream?.close()
                content = conn?.getHeaderField(E.a(20343))
                mime = conn?.getHeaderField(E.a(20344))
            } catch (e: IOException) {
                Logger.w(TAG, E.a(20346), E.a(20347), requestedUrl)
                // the response either doesn't have contentDisposition (which was passed from the webView) or an invalid one,
                // we manually build a name.
                content = E.a(20348)
                mime = content
            } finally {
                conn?.disconnect()
            }
        } else {
            content = contentDisposition
        }
        val request = DownloadManager.Request(Uri.parse(requestedUrl)).apply {
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            // guessFileName derives the name from the URL, the disposition and the type; the name
            // is cleaned first so the saved file and the notification title match.
            val filename = cleanFileName(URLUtil.guessFileName(requestedUrl, content, mime)!!)

            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                filename
            )
            setTitle(filename)
            setMimeType(mimeType)
            addRequestHeader(cookie, cookies)
            if (authToken != null) {
                addRequestHeader(authKey, prefix + authToken)
            }
        }
        return request
    }

    /**
     * Reports through [isPermissionGranted] whether the external storage permission is granted.
     */
    private fun requestPermissionsIfNeeded(
        applicationStateProvider: IApplicationStateProvider,
        isPermissionGranted: (Boolean) -> Unit
    ) {
        // Above Android 10 no external storage permission is requested.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            isPermissionGranted(true)
        } else {
            // The callback yields true only if the first returned permission equals the expected
            // name and was granted; an empty result, as from a cancelled prompt, yields false.
            PermissionRequestUtil.getInstance().requestPermissions(
                applicationStateProvider.activeActivityValue,
                arrayOf(E.a(20354)),
                1044
            ) { _, permissions, grantResults ->

                isPermissionGranted(
                    permissions.isNotEmpty() &&
                        permissions[0] == E.a(20358) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED
                )
            }
        }
    }

    fun cleanFileName(fileName: String): String = fileName.replace(Regex(E.a(20360)), E.a(20361))

    /**
     * clear, rather than dispose, leaves the container usable, so downloads can be added again
     * after a later onWebViewInitialize.
     */
    override fun onWebViewDestroy() {
        downloadWatcher!!.stop()
        compositeDisposable.clear()
    }

    override fun onWebViewInitialize() {
        downloadWatcher = DownloadWatcher()
        downloadWatcher!!.start()
    }

    companion object {
        private val TAG = ExternalStorageDownloadHandler::class.java.simpleName
        private const val EXTERNAL_STORAGE_PERMISSION = 0
    }
}
