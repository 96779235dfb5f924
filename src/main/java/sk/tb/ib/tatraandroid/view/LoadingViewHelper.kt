package sk.tb.ib.tatraandroid.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import sk.tb.ib.tatraandroid.R

/**
 * Puts a loading/message/retry panel into a screen's view and switches it between loading, a
 * message (an error or an empty list) and hidden.
 */
class LoadingViewHelper {

    private var panel: LinearLayout? = null
    private var progress: ProgressBar? = null
    private var message: TextView? = null
    private var retryButton: Button? = null

    /**
     * Adds the panel to view (a ViewGroup) and returns it; retry runs on the retry button.
     */
    fun attach(view: View, retry: () -> Unit): View {
        release()
        val context = view.context
        val progress = ProgressBar(context)
        val message = TextView(context).apply { gravity = Gravity.CENTER }
        val retryButton = Button(context).apply {
            setText(R.string.btn_retry)
            setOnClickListener { retry() }
        }
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(progress)
            addView(message)
            addView(retryButton)
        }
        (view as? ViewGroup)?.addView(panel, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        this.panel = panel
        this.progress = progress
        this.message = message
        this.retryButton = retryButton
        showLoading()
        return panel
    }

    fun setup(view: View, retry: () -> Unit): View? = attach(view, retry)

    /**
     * The panel as a list's empty view: it shows while the list has no rows.
     */
    fun createEmptyView(view: View, retry: () -> Unit): View = attach(view, retry)

    fun showLoading() {
        panel?.visibility = View.VISIBLE
        progress?.visibility = View.VISIBLE
        message?.visibility = View.GONE
        retryButton?.visibility = View.GONE
    }

    /**
     * Ends loading; the message shows when visible.
     */
    fun hideLoading(visible: Boolean, text: String?) = showMessage(visible, text)

    fun showMessage(visible: Boolean, text: String?) {
        progress?.visibility = View.GONE
        message?.text = text
        setErrorVisible(visible)
    }

    fun showError(visible: Boolean, text: String?, error: Throwable?) = showMessage(visible, text)

    fun showFailure(visible: Boolean, text: String?, error: Throwable?) {
        showMessage(visible, text)
        setRetryVisible(visible)
    }

    fun setError(visible: Boolean, text: String?, error: Throwable?) = showMessage(visible, text)

    fun setErrorVisible(visible: Boolean) {
        message?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRetryVisible(visible: Boolean) {
        retryButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Takes the panel out of its screen.
     */
    fun release() {
        panel?.let { (it.parent as? ViewGroup)?.removeView(it) }
        panel = null
        progress = null
        message = null
        retryButton = null
    }
}
