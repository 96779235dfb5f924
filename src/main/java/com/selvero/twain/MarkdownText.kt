package com.selvero.twain

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

/**
 * Shows markdown in a TextView with the given id, so that callers can find the view: the markdown
 * is rendered to HTML by commonmark and shown as styled text, links clickable. The style's colour
 * and size apply to the whole text.
 */
@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    viewId: Int = View.NO_ID,
) {
    val html = remember(markdown) {
        HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown))
    }
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context).apply {
                id = viewId
                movementMethod = LinkMovementMethod.getInstance()
            }
        },
        update = { view ->
            view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).trimEnd()
            if (style.color != Color.Unspecified) view.setTextColor(style.color.toArgb())
            if (style.fontSize.isSp) view.textSize = style.fontSize.value
        },
    )
}
