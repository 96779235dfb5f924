/*
 * Hosts a WebView that loads the configured base URL and entry path, optionally with a language
 * suffix. Before loading, it seeds the platform cookie store with the configured cookies plus a
 * device identifier. A progress bar, an error text and a retry button are stacked over the page.
 * showLoading, hideLoading and handleError switch between the loading and error states. The last
 * two are handed, with onResult, to RalderelTwoFactorAuthWebViewClient, so page events reported by
 * that client drive the UI and the outcome.
 */
package com.ralderel.sdk.core.internal.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration
import com.ralderel.sdk.core.configuration.RalderelCookie
import com.ralderel.sdk.core.internal.utils.CookieUtils
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.RalderelStorageHelper
import java.util.function.Consumer
import strings.E

/**
 * onResult is passed straight to the web view client, which decides when it is called and with
 * what pair.
 */
@SuppressLint("ViewConstructor")
internal class RalderelTwoFactorAuthWebView(
    context: Context,
    private val ralderelClientConfiguration: RalderelClientConfiguration,
    errorRetryText: String,
    loadingErrorTextColor: Int,
    errorRetryTextColor: Int,
    val onResult: Consumer<Pair<String?, Set<RalderelCookie>?>>
) : FrameLayout(context) {
    private val webView: WebView = WebView(context)
    private val progressBar: ProgressBar = ProgressBar(context)
    private val errorTextView: TextView = TextView(context)
    private val reloadButton: Button = Button(context)

    /**
     * Error state: shows the message and retry button, and hides both the page and the spinner.
     */
    private fun handleError(message: String) {
        errorTextView.text = message
        errorTextView.visibility = VISIBLE
        reloadButton.visibility = VISIBLE
        webView.visibility = GONE
        hideLoading()
    }

    private fun hideLoading() {
        progressBar.visibility = GONE
    }

    /**
     * Loading state: the page stays visible under the spinner, and the error widgets are hidden.
     */
    private fun showLoading() {
        progressBar.visibility = VISIBLE
        errorTextView.visibility = GONE
        reloadButton.visibility = GONE
        webView.visibility = VISIBLE
    }

    init {
        setBackgroundColor(Color.WHITE)

        // Method references bind to this instance, so the client can switch this view's states
        // without holding the view itself.
        webView.webViewClient = RalderelTwoFactorAuthWebViewClient(
            ralderelClientConfiguration,
            onResult,
            ::hideLoading,
            ::handleError
        )
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        progressBar.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        errorTextView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        errorTextView.setTextColor(loadingErrorTextColor)
        errorTextView.gravity = Gravity.CENTER
        errorTextView.visibility = GONE
        reloadButton.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        )
        reloadButton.setTextColor(errorRetryTextColor)
        reloadButton.text = errorRetryText
        reloadButton.visibility = GONE
        // Retry returns to the loading state and reloads the same URL. The cookie store is not
        // seeded again.
        reloadButton.setOnClickListener {
            errorTextView.visibility = GONE
            reloadButton.visibility = GONE
            webView.visibility = VISIBLE
            showLoading()
            loadUrl()
        }

        progressBar.layoutParams =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )

        // Children of a FrameLayout added later draw on top, so the spinner, error text and button
        // overlay the full-size page.
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progressBar)
        addView(errorTextView)
        addView(reloadButton)

        showLoading()

        // Cookies are queued in CookieManager before the first load, so the request can carry
        // them.
        setCustomCookies(
            ralderelClientConfiguration.ralderelBaseUrl,
            ralderelClientConfiguration.customCookies
        )
        loadUrl()
    }

    fun loadUrl() {
        val language = ralderelClientConfiguration.language
        val baseUrl: String = ralderelClientConfiguration.ralderelBaseUrl
        val path = ralderelClientConfiguration.entryPath

        // The fixed suffix and the language are appended only when the language is non-null and
        // non-empty. Otherwise the base URL and path are joined with no separator added.
        val urlToLoad =
            if (language != null && language.isNotEmpty()) {
                baseUrl + path + E.a(22661) + language
            } else {
                baseUrl + path
            }

        webView.loadUrl(urlToLoad)
    }

    fun setCustomCookies(
        url: String?,
        customCookies: Set<RalderelCookie>
    ) {
        // With a null or empty URL there is nothing to scope cookies to, so nothing is set.
        if (url.isNullOrEmpty()) {
            return
        }

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        // CookieUtils combines the configured cookies with the stored device identifier. If the
        // result is empty, the cookie store is left unchanged.
        val cookies = CookieUtils.enhanceCookiesWithDeviceIdentifier(
            ralderelClientConfiguration.preferencesStorage,
            customCookies,
            RalderelStorageHelper.getDeviceIdentifier(ralderelClientConfiguration.preferencesStorage)
        )

        if (cookies.isEmpty()) {
            return
        }

        // The secure-URL check runs once and is applied to every cookie string built in the loop.
        val isSecureUrl = CookieUtils.checkIfSecureUrl(url)
        for (cookie in cookies) {
            val ralderelCookie = CookieUtils.createCookieString(cookie, isSecureUrl)
            // setCookie reports through a callback. A failure is logged with the URL and the
            // cookie string, but the loop does not stop for it.
            cookieManager.setCookie(
                url,
                ralderelCookie
            ) { result: Boolean ->
                if (!result) {
                    Logger.e(
                        RalderelTwoFactorAuthWebViewClient::class.java.simpleName,
                        E.a(22659),
                        E.a(22657),
                        url,
                        E.a(22658),
                        ralderelCookie
                    )
                }
                // The store is flushed after every attempt, whether it succeeded or not.
                cookieManager.flush()
            }
        }
    }

}
