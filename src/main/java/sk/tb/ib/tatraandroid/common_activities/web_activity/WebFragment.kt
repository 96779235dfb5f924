/*
 * Shows a web page in a WebView, picking the start address from the hosting activity's intent
 * extras: a direct URL, a help page built from a help type, or a link appended to a configured
 * base address. onViewCreated resolves that address and installs one client. A Chrome client only
 * toggles the progress bar. A WebView client also tracks page start, finish and main-frame errors,
 * and diverts foreign links to a leave-the-app dialog. It then restores saved WebView state or
 * loads the address. A failed main-frame load ends in an error dialog whose positive button,
 * matched by the stable request code, finishes the activity.
 */
package sk.tb.ib.tatraandroid.common_activities.web_activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.avast.android.dialogs.core.ISimpleDialogListener

import sk.tb.ib.tatraandroid.AppInfo
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.logError
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.service.AppSettingsService
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.TatraUIUtils
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf

import strings.E

class WebFragment : ProjectBaseFragment(), ISimpleDialogListener {

    companion object {
        /**
         * Request code passed to showDialog for the load-error dialog; onPositiveButtonClicked
         * compares against it to decide whether to finish the activity.
         */
        private const val stable = 123
    }

    /**
     * Assigned in onViewCreated; any method touching it earlier throws because it is lateinit.
     */
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private val appSettings: AppSettingsService = singletons.appSettings
    /**
     * Written by onSaveInstanceState and read by onViewCreated to restore history instead of
     * reloading. It lives only on this fragment object, not in the outState bundle, so it helps
     * only while this instance is kept.
     */
    private var savedState: Bundle? = null
    /**
     * Holds the last foreign URL caught by shouldOverrideUrlLoading for the dialog's OK button; a
     * second foreign link before the button is pressed replaces it.
     */
    private var currentUrl: String? = null
    /**
     * Set by onReceivedError for main-frame requests and reset by onPageFinished, which then shows
     * the error dialog instead of revealing the WebView.
     */
    private var loadFailed: Boolean = false

    /**
     * Yields null when the bundle is null, empty or lacks the help type key; otherwise uses the
     * typed getSerializable on Android 13+ and a cast below it. The !! throws if the key exists
     * but holds null or another type.
     */
    private fun getHelpType(bundle: Bundle?): WebActivity.HelpType? = bundle?.takeIf { !it.isEmpty }?.takeIf { it.containsKey(WebActivity.getHelpTypeExtraKey()) }?.let {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(WebActivity.getHelpTypeExtraKey(), WebActivity.HelpType::class.java) else it.getSerializable(WebActivity.getHelpTypeExtraKey()) as? WebActivity.HelpType)!!
    }

    private fun buildHelpContent(content: String?): String {

        val baseUrl = appSettings.getSetting(E.a(63265))
        // requireActivity throws when detached, so this must run while attached, as it does from
        // onViewCreated.
        val deviceType = if (TatraUIUtils.isTablet(requireActivity())) E.a(63266) else E.a(63267)
        val user = appSettings.profile.login
        val version = AppInfo.getVersionName(requireContext())
        // Fixed order: base, login, device type, version, content; one separator precedes both
        // version and content. A missing setting or null content is concatenated as the text
        // "null".
        return baseUrl + E.a(63269) + user + E.a(63270) + deviceType + E.a(63271) + version + E.a(63271) + content
    }


    private fun buildHelpPage(helpType: WebActivity.HelpType): String {
        val requestUrl = helpType.getPath()
        // Prefixes the help type's path with a fixed segment and passes it as content, so help
        // pages share the link query layout.
        return buildHelpContent(E.a(63272) + requestUrl)
    }

    /**
     * Precedence is URL, then help type, then link. Example: extras with both URL and link keys
     * return the URL string as-is, with no base address added.
     */
    private fun resolveStartUrl(extras: Bundle?): String? {
        if (extras == null || extras.isEmpty) return null

        return when {
            extras.containsKey(WebActivity.getUrlExtraKey()) -> extras.getString(WebActivity.getUrlExtraKey())
            extras.containsKey(WebActivity.getHelpTypeExtraKey()) -> getHelpType(extras)?.let { buildHelpPage(it) } ?: return null
            extras.containsKey(WebActivity.getLinkExtraKey()) -> buildHelpContent(extras.getString(WebActivity.getLinkExtraKey()))
            else -> null
        }
    }

    /**
     * Substring match: any URL containing the configured base anywhere counts as own. The !!
     * throws if that setting is missing.
     */
    private fun isOwnUrl(url: String): Boolean {
        val baseUrl = appSettings.getSetting(E.a(63273))!!
        return url.contains(baseUrl)
    }

    /**
     * A null URL loads nothing, leaving the WebView as it is.
     */
    private fun loadUrlSafe(view: WebView, url: String?) {
        url?.let { view.loadUrl(it) }
    }

    /**
     * Only one client is installed. URLs with the fixed prefix get just the Chrome client, so
     * error, finish and foreign-link handling don't apply to them. All others, including null, get
     * the WebViewClient.
     */
    private fun setupWebClient(url: String?) {
        if (url?.startsWith(E.a(63274)) == true) {
            setChromeClient()
        } else {
            setWebViewClient()
        }
    }

    private fun setChromeClient() {
        webView.webChromeClient = object : WebChromeClient() {
            // The page stays hidden until progress reaches 100, then the bar hides and the WebView
            // shows.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                webView visibleIf (newProgress == 100)
                progressBar visibleIf (newProgress != 100)
            }
        }
    }

    private fun setWebViewClient() {
        webView.webViewClient = object : WebViewClient() {
            // The bar always hides. After a main-frame error the flag is reset and the dialog
            // shown, while the WebView stays hidden from onPageStarted.
            override fun onPageFinished(view: WebView, url: String) {
                progressBar.visibility = View.GONE
                if (loadFailed) {
                    loadFailed = false
                    showDialog(
                        stable,
                        string(R.string.dialog_web_error_title),
                        string(R.string.dialog_web_error),
                        string(R.string.bt_dialog_ok)
                    )
                } else
                    webView.visibility = View.VISIBLE
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
                // Hides the WebView on each new page, so partial or failed content isn't shown.
                webView.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                logError(error.description.toString())
                // Subresource failures such as images or scripts are only logged and don't trigger
                // the error dialog.
                if (request.isForMainFrame) loadFailed = true
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Certificate errors are ignored only in debug builds
                if (AppInfo.isDebug()) handler.proceed();
            }

            // Returning false lets the WebView load own URLs itself; for any other URL it returns
            // true, stays on the current page and asks the user first.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (isOwnUrl(url)) return false

                currentUrl = url

                val activity = requireBaseActivity()

                activity.analytics.trackEvent(E.a(5154))

                activity.showDialog(
                    activity.getString(R.string.dialog_to_web_title),
                    activity.getString(R.string.dialog_to_web_msg),
                    true,

                    dialogButton(R.string.bt_dialog_ok) {
                        activity.analytics.trackAction(E.a(33630));
                        // Reads currentUrl when the button is pressed, not the url seen when the
                        // dialog opened.
                        val i = Intent(E.a(33631), Uri.parse(currentUrl))
                        startActivity(i)
                    },

                    dialogButton(R.string.bt_dialog_stay) {}
                )

                return true
            }
        }
    }

    override fun onNegativeButtonClicked(requestCode: Int) {}

    /**
     * Back walks WebView history first; only with no earlier page does it go to the base fragment.
     */
    override fun onBackPressed(handledByChild: Boolean): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onBackPressed(handledByChild)
    }

    override fun onPositiveButtonClicked(requestCode: Int) {
        if (requestCode == stable) {
            requireActivity().finish()
        }
    }

    override fun createOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.createOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_web, menu)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_web, container, false)

    /**
     * An explicit title extra wins; help type or link extras get the generic help title; a plain
     * URL without a title, or no extras at all, yields null.
     */
    override fun getTitleText(): String? {
        val extras = requireActivity().intent.extras ?: return null
        return when {
            extras.containsKey(WebActivity.getTitleExtraKey()) -> extras.getString(WebActivity.getTitleExtraKey())
            extras.containsKey(WebActivity.getHelpTypeExtraKey()) || extras.containsKey(WebActivity.getLinkExtraKey()) -> getString(
                R.string.title_fragment_help
            )
            else -> null
        }
    }

    /**
     * Analytics run only on first creation, so a recreated fragment logs nothing again. The
     * subtitle key wins, then link, else the help type path. Each ?: return leaves onCreate
     * entirely. Example: a plain URL extra makes getHelpType return null, so setHasOptionsMenu is
     * never reached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val extras = requireActivity().intent.extras
            when {
                extras == null -> Unit
                extras.containsKey(WebActivity.getSubtitleExtraKey()) -> analytics.logScreen(
                    extras.getString(WebActivity.getSubtitleExtraKey())
                        ?: return
                )

                extras.containsKey(WebActivity.getLinkExtraKey()) -> analytics.logEvent(
                    E.a(63282),
                    TBAnalyticsService.createParams(
                        E.a(63281),
                        extras.getString(WebActivity.getLinkExtraKey()) ?: return
                    )
                )

                else -> analytics.logEvent(
                    E.a(63282),
                    TBAnalyticsService.createParams(
                        E.a(63281),
                        getHelpType(extras)?.getPath() ?: return
                    )
                )
            }
            setHasOptionsMenu(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        savedState = null
        // Clears savedState as the WebView is destroyed, so a later onViewCreated restores only
        // from state saved after this.
        webView.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_web_action_reload -> {
                webView.reload()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
        // pauseTimers and resumeTimers act on every WebView in the process, not just this one.
        webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        webView.resumeTimers()
        webView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        savedState = Bundle()
        // Replaces any earlier snapshot with a fresh bundle.
        webView.saveState(savedState!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = view.findViewById(R.id.webViewHelp) ?: throw IllegalStateException()
        progressBar = view.findViewById(R.id.content_web_progress_bar) ?: throw IllegalStateException()
        val url = resolveStartUrl(requireActivity().intent.extras)
        setupWebClient(url)

        webView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.appBackgroundColor))
        // JavaScript stays enabled for every page this WebView loads, own or not.
        webView.settings.javaScriptEnabled = true

        // let gives null when nothing is saved, and restoreState gives null when restoring fails;
        // either way the start URL is loaded. Example: first display has savedState null, so the
        // URL loads.
        if (savedState?.let { webView.restoreState(it) } == null) {
            loadUrlSafe(webView, url)
        }

    }

    override fun onNeutralButtonClicked(requestCode: Int) {

    }
}
