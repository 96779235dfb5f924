/*
 * Converts HTML and the app's formatted text into Compose AnnotatedString values and shows HTML as
 * clickable text. Every path ends in the private Spannable-based buildAnnotatedString, which
 * copies the plain characters and turns each recognised Android span into a SpanStyle or
 * ParagraphStyle at the same offsets. ClickableFormattedText feeds it HTML parsed by HtmlCompat,
 * while the string, formatted-text and resource entry points feed it FormattedTextParser output.
 * Links are found on click in the original spannable, which relies on both texts sharing character
 * offsets.
 */
package sk.tb.ib.tatraandroid.tbds.common

import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

import strings.NativeReporter

import sk.tb.ib.tatraandroid.common.handleException
import sk.tb.ib.tatraandroid.tbds.theme.colorPalette
import sk.tb.ib.tatraandroid.utils.FormattedTextParser
import sk.tb.mobapp.types.forms.FormattedText as FormattedTextValue

/**
 * The spannable is kept alongside the annotated copy because clicks are resolved against its
 * URLSpans, while the annotated copy is only drawn.
 */
@Composable
fun ClickableFormattedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textAlign: TextAlign = TextAlign.Unspecified,
    color: Color = Color.Unspecified
) {
    // Parsing reruns only when text changes; before parsing, every occurrence of one
    // NativeReporter string is replaced by another, and the HTML is read in legacy mode.
    val spannableString = remember(text) {
        SpannableString.valueOf(
            HtmlCompat.fromHtml(
                text.replace(
                    NativeReporter.a(26006),
                    NativeReporter.a(26007),
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
    }

    // Characters are copied unchanged, so a click offset in the drawn text indexes the same
    // character in spannableString.
    val annotatedString = spannableToAnnotatedString(spannableString)
    val uriHandler = LocalUriHandler.current

    // The colour argument overrides the style only when specified, but textAlign always replaces
    // the style's alignment, even when left at the Unspecified default.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style.copy(
            color = if (color != Color.Unspecified) color else style.color,
            textAlign = textAlign
        ),
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = { offset ->
            spannableString
                .getSpans(offset, offset, URLSpan::class.java)
                .firstOrNull()
                ?.let { urlSpan ->
                    try {
                        // Only the first URLSpan covering the offset is opened; a click outside
                        // any link does nothing.
                        uriHandler.openUri(urlSpan.url)
                    } catch (e: Exception) {
                        // Failures to open the link go to handleException instead of escaping the
                        // click handler.
                        handleException(e)
                    }
                }
        }
    )
}

/**
 * The result is remembered per spannable instance by the private builder.
 */
@Composable
fun spannableToAnnotatedString(spannable: Spannable): AnnotatedString =
    buildAnnotatedString(spannable)

/**
 * The text is read as formatted text rather than HTML, through FormattedTextParser with links
 * enabled.
 */
@Composable
fun stringToAnnotatedString(text: String): AnnotatedString =
    parseAnnotatedString(text)

@Composable
fun formattedTextToAnnotatedString(text: FormattedTextValue): AnnotatedString =
    parseAnnotatedString(text.value)

/** The same, called on the formatted text itself. */
@Composable
@JvmName("formattedTextToAnnotatedStringOf")
fun FormattedTextValue.formattedTextToAnnotatedString(): AnnotatedString = formattedTextToAnnotatedString(this)

/**
 * The cache is keyed on the spannable instance, so a new but equal spannable rebuilds the result;
 * the inner call is Compose's builder, not this overload.
 */
@Composable
private fun buildAnnotatedString(spannable: Spannable): AnnotatedString = remember(spannable) {
    buildAnnotatedString {
        // The plain text goes in first so span offsets from the spannable apply directly to the
        // builder.
        append(spannable.toString())

        // Every span over the whole text is fetched; types missing from the when below are
        // skipped, and overlapping spans each add their own style.
        spannable.getSpans(0, spannable.length, Object::class.java).forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)

            // For example, an AbsoluteSizeSpan of 32 gives 32 / 16 = 2.sp, a URLSpan gets the
            // palette link colour plus underline, an AlignmentSpan becomes a paragraph style with
            // unspecified line height, and a CalligraphyTypefaceSpan is shown bold.
            when (span) {
                is StyleSpan -> when (span.style) {
                    // Only the BOLD and ITALIC values map to a style; any other style value adds
                    // nothing.
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC ->
                        addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                }

                is CalligraphyTypefaceSpan -> addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    start,
                    end
                )

                is UnderlineSpan -> addStyle(
                    SpanStyle(textDecoration = TextDecoration.Underline),
                    start,
                    end
                )

                is StrikethroughSpan ->
                    addStyle(
                        SpanStyle(textDecoration = TextDecoration.LineThrough),
                        start,
                        end
                    )

                is ForegroundColorSpan ->
                    addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)

                is URLSpan -> addStyle(
                    SpanStyle(
                        color = colorPalette.linkColor,
                        textDecoration = TextDecoration.Underline
                    ),
                    start,
                    end
                )

                is SubscriptSpan -> addStyle(
                    SpanStyle(baselineShift = BaselineShift.Subscript),
                    start,
                    end
                )

                is SuperscriptSpan -> addStyle(
                    SpanStyle(baselineShift = BaselineShift.Superscript),
                    start,
                    end
                )

                is AbsoluteSizeSpan -> addStyle(
                    SpanStyle(
                        fontSize = (span.size.toFloat() / 16).sp
                    ),
                    start,
                    end
                )

                is AlignmentSpan -> addStyle(
                    ParagraphStyle(
                        textAlign = span.alignmentOf(),
                        lineHeight = TextUnit.Unspecified,
                    ),
                    start,
                    end
                )
            }
        }

    }
}

/**
 * FormattedTextParser runs with links enabled on every call; when parse returns null, a
 * SpannableString built from a NativeReporter string is shown instead.
 */
@Composable
private fun parseAnnotatedString(text: String): AnnotatedString {
    val context = LocalContext.current

    val spannable =
        FormattedTextParser(
            context = context,
            rawText = text,
            enableLinks = true,
        ).parse()

    return buildAnnotatedString(spannable ?: SpannableString(NativeReporter.a(26019)))
}

/**
 * The resource is formatted with the arguments first, so text inside the arguments is parsed as
 * formatted text too.
 */
@Composable
fun stringResourceAnnotated(@StringRes id: Int, vararg arguments: Any): AnnotatedString =
    parseAnnotatedString(stringResource(id, *arguments))

/**
 * CENTER maps to Center and OPPOSITE to End; NORMAL and any other value give Unspecified, leaving
 * alignment to the text style.
 */
fun AlignmentSpan.alignmentOf(): TextAlign =
    when (alignment) {
        Layout.Alignment.ALIGN_CENTER -> TextAlign.Center
        Layout.Alignment.ALIGN_OPPOSITE -> TextAlign.End
        else -> TextAlign.Unspecified
    }
