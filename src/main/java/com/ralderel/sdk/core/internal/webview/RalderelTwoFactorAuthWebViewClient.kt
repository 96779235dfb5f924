/*
 * Lets a web view run a two-factor flow only on URLs matching a pattern built around the
 * configured base path, and blocks the rest. When a completion URL under that path is requested,
 * loading stops, its cookies are read, all cookies are cleared and the parsed set goes to
 * onResult. Failures reach onResult as a message instead, and page-finished and main-frame error
 * events go to the other two callbacks.
 */
package com.ralderel.sdk.core.internal.webview

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.internal.StabilityInferred
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration
import com.ralderel.sdk.core.configuration.RalderelCookie
import com.ralderel.sdk.core.internal.utils.Logger
import java.net.HttpCookie
import java.util.function.Consumer
import java.util.regex.Pattern
import strings.E

/**
 * onResult receives a pair of error message and cookie set; each outcome of
 * shouldOverrideUrlLoading fills one side and leaves the other null.
 */
@StabilityInferred(parameters = 0)
class RalderelTwoFactorAuthWebViewClient(
    private val ralderelClientConfiguration: RalderelClientConfiguration,
    private val onResult: Consumer<Pair<String?, Set<RalderelCookie>?>>,
    private val onPageFinishedCallback: () -> Unit,
    private val onPageErrorCallback: (String) -> Unit,
) : WebViewClient() {

    /**
     * Base URL and entry path are joined directly with no separator added, so the configuration
     * values must already fit together.
     */
    private val basePath = Uri.parse("${ralderelClientConfiguration.ralderelBaseUrl}${ralderelClientConfiguration.entryPath}")

    /**
     * The base path is quoted so its dots and other regex symbols match literally, and fixed
     * pattern parts wrap it on both sides.
     */
    private val internalPatterns: List<Pattern> = listOf(
        Pattern.compile(E.a(28072) + Pattern.quote(basePath.toString()) + E.a(28073))
    )

    companion object {
        init {
            E.a(RalderelTwoFactorAuthWebViewClient::class.java, 976)
        }
    }

    /**
     * Removes every cookie in the shared manager, not only those of the base URL; the callback
     * runs once removal completes.
     */
    private fun cleanupCookies(manager: CookieManager, callback: ValueCallback<Boolean>) {
        manager.removeAllCookies(callback)
    }

    // Checks the URL, with its fragment replaced, against the allowed internal patterns
    private fun matchesInternalUrlPatternWhiteList(uri: Uri): Boolean {
        val uriModified = uri.buildUpon().fragment(E.a(28075)).toString()
        val matchResult = internalPatterns.any {
            it.matcher(uriModified).matches()
        }
        return matchResult
    }

    /**
     * Each part is split at its first separator only, so a value containing that separator stays
     * whole; parts without it are dropped, and surrounding quotes are trimmed from values.
     */
    private fun parseCookies(cookieHeader: String): List<HttpCookie> {
        return cookieHeader.split(E.a(28077)).mapNotNull { cookiePart ->
            val parts = cookiePart.split(E.a(28078), limit = 2)
            if (parts.size == 2) {
                val name = parts[0].trim()
                val value = parts[1].trim().trim('"')
                "${E.a(28079)}$name${E.a(28078)}$value"
                HttpCookie(name, value)
            } else {
                null
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinishedCallback()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Failing subresources such as images or scripts are ignored; only the main frame reports.
        if (request?.isForMainFrame == true)
            onPageErrorCallback("${E.a(28081)}${error?.description}")
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (request?.isForMainFrame == true)
            onPageErrorCallback("${E.a(28082)}${errorResponse?.statusCode}")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Without a request an error is reported, and false lets the web view load normally.
        if (request == null) {
            onResult.accept(E.a(28083) to null)
            return false
        }

        val url = request.url
        "${E.a(28084)}$url"
        if (!matchesInternalUrlPatternWhiteList(url)) {
            Logger.w(E.a(28086), "${E.a(28085)}$url")
            // Returning true cancels navigation to any URL outside the allowed pattern.
            return true
        }
        Logger.i(E.a(28088), "${E.a(28087)}$url")

        val targetUrl = url.toString()

        if (targetUrl.startsWith("${ralderelClientConfiguration.ralderelBaseUrl}${ralderelClientConfiguration.entryPath}${E.a(28090)}")) {
            // The completion URL is never loaded; it only triggers cookie collection for that
            // address.
            view?.stopLoading()
            try {
                val cookieManager = CookieManager.getInstance()
                val cookieString = cookieManager.getCookie(targetUrl)
                if (cookieString.isNullOrEmpty()) {
                    onResult.accept(E.a(28092) to null)
                    return true
                }
                val headerString = "${E.a(28091)}$cookieString"
                headerString
                // The cookie string was read before clearing, so parsing uses that copy, and the
                // result is delivered only after removal has finished.
                cleanupCookies(cookieManager) {
                    val parsed = parseCookies(cookieString)
                    onResult.accept(null to RalderelCookie.from(parsed))
                }
            } catch (ex: Exception) {
                onResult.accept("${E.a(28093)}${ex.message}" to null)
            }
            return true
        }
        return false
    }
}
