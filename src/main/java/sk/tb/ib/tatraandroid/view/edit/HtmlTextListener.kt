package sk.tb.ib.tatraandroid.view.edit

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/**
 * The links of the HTML text that the view shows go to onLink with their URL instead of opening
 * by themselves. Call it after the text is set.
 */
fun TextView.setHtmlTextListener(onLink: (String) -> Unit) {
    val spanned = text as? Spanned ?: return
    val builder = SpannableStringBuilder(spanned)
    builder.getSpans(0, builder.length, URLSpan::class.java).forEach { span ->
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val flags = builder.getSpanFlags(span)
        builder.removeSpan(span)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLink(span.url)
        }, start, end, flags)
    }
    text = builder
    movementMethod = LinkMovementMethod.getInstance()
}
