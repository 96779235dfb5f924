package sk.tb.ib.tatraandroid.tbds.composables.list_cells

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/*
 * The cells that ListCell's previews show, built from the content kinds above: a label over its
 * caption, a caption over its label, and the same as a cell's trailing part.
 */

fun labelCaptionContent(label: String, caption: String): ListCellContent =
    ListCellContent.Subtitle2Caption(label, caption)

fun labelCaptionBodyContent(label: String, caption: String, body: String): ListCellContent =
    ListCellContent.CaptionLabelCaption(label, AnnotatedString(caption), AnnotatedString(body))

fun labelAnnotatedStringContent(label: String, caption: String, body: String): ListCellContent =
    ListCellContent.Subtitle2CaptionAnnotatedString(AnnotatedString(label), AnnotatedString(caption + "\n" + body))

fun captionLabelContent(label: String, caption: String): ListCellContent =
    ListCellContent.CaptionLabel(caption, label)

fun labelCaptionTrailing(label: String, caption: String): ListCellTrailing =
    labelCaptionContent(label, caption).asTrailing()

fun captionTrailing(text: String): ListCellTrailing =
    ListCellContent.CaptionLabel(text, "").asTrailing()

fun captionHeadlineContent(label: String, caption: String): ListCellTrailing =
    captionLabelContent(label, caption).asTrailing()

private fun ListCellContent.asTrailing(): ListCellTrailing = object : ListCellTrailing {
    override fun content(): @Composable () -> Unit = this@asTrailing.content()
}
