package sk.tb.ib.tatraandroid.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.core.text.HtmlCompat

fun annotatedStringOf(text: String): AnnotatedString = AnnotatedString(text)

/**
 * The server's formatted text (HTML marks) as its plain text.
 */
fun String?.toAnnotatedString(): AnnotatedString =
    AnnotatedString(HtmlCompat.fromHtml(this.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
