package sk.tb.ib.tatraandroid.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Reads the server's formatted text (HTML marks, as TextView.setFormattedText reads them) into
 * styled text; without enableLinks its links are plain text.
 */
class FormattedTextParser @JvmOverloads constructor(
    private val context: Context?,
    private val rawText: String?,
    private val enableLinks: Boolean = false
) {

    fun parse(): Spannable? {
        val text = rawText ?: return null
        val spannable = SpannableStringBuilder(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        if (!enableLinks) {
            spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { spannable.removeSpan(it) }
        }
        return spannable
    }

    /**
     * Shows the text in the view; its links, when enabled, open on a tap.
     */
    fun applyTo(view: TextView) {
        view.text = parse()
        if (enableLinks) view.movementMethod = LinkMovementMethod.getInstance()
    }
}
