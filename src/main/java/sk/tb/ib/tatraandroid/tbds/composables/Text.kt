/*
 * Wraps Material's Text in two overloads that always use ellipsis overflow and pass every other
 * argument through unchanged. The String overload wraps its text in an AnnotatedString and
 * delegates to the AnnotatedString overload, so both reach Text by one path.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import sk.tb.ib.tatraandroid.common.defaultModifier

/**
 * style has no default, so every caller must supply one.
 */
@Composable
fun TbdsText(
    text: AnnotatedString,
    modifier: Modifier = defaultModifier(),
    style: TextStyle,
    color: Color = Color.Unspecified,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit) = {},
) {
    // Overflow is fixed to Ellipsis; with maxLines = 2, text beyond the second line is cut and
    // ends in an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = align,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout
    )
}

@Composable
fun TbdsText(
    text: String,
    modifier: Modifier = defaultModifier(),
    style: TextStyle,
    color: Color = Color.Unspecified,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit) = {}
) {
    // Delegating keeps the ellipsis rule in one place; the resulting AnnotatedString has no spans.
    TbdsText(
        text = AnnotatedString(text),
        modifier = modifier,
        style = style,
        color = color,
        align = align,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout
    )
}
