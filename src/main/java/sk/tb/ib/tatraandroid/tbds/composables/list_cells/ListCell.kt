/*
 * Renders one list row as a rounded surface-colored card that lays out a leading slot, a main
 * content slot and a trailing slot from left to right, vertically centered. Each slot object
 * supplies its composable through content(), which ListCell then invokes inside the row. The
 * preview functions below pair the content and trailing factories in different combinations so
 * each layout can be checked in the IDE inside the app theme.
 */
package sk.tb.ib.tatraandroid.tbds.composables.list_cells

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme

/**
 * Only content is required, and leading and trailing fall back to their None variants. When
 * onClick is null the row gets no click handling at all, so it does not react to taps.
 */
@Composable
fun ListCell(
    modifier: Modifier = Modifier,
    leading: ListCellLeading = ListCellLeading.None,
    content: ListCellContent,
    trailing: ListCellTrailing = ListCellTrailing.None,
    onClick: (() -> Unit)? = null,
) {
    // Modifier order matters here: the background comes before padding, so the colored card also
    // covers the 16dp vertical inset, and clickable comes before padding, so taps on the padded
    // area count as well.
    Row(
        modifier = modifier
            .background(
                color = TatraTheme.colors.surface,
                shape = RoundedCornerShape(8.dp)
            )
            // The cell is only clickable when a click handler is given
            .then(
                if (onClick != null) baseModifier().clickable(onClick = onClick) else baseModifier()
            )
            .padding(horizontal = 0.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // content() returns the slot's composable, and the second pair of parentheses calls it in
        // this row's scope.
        leading.content()()
        // weight(1f) measures leading and trailing first and gives all remaining width to the
        // content, so a long content text shrinks or wraps instead of pushing the trailing slot
        // out of the row.
        Box(
            modifier = baseModifier().weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            content.content()()
        }
        // The trailing box takes only the width its content needs and sits at the right edge after
        // the weighted content box.
        Box(
            modifier = baseModifier().align(Alignment.CenterVertically),
            contentAlignment = Alignment.CenterStart
        ) {
            trailing.content()()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ListCellLabelCaptionPreview() {
    // The theme wrapper provides TatraTheme.colors, which ListCell reads for its background.
    TatraTheme {
        Column(verticalArrangement = Arrangement.Center) {
            ListCell(content = labelCaptionContent(label = "Label", caption = "Caption1"))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ListCellLabelCaptionCaptionPreview() {
    TatraTheme {
        Column(verticalArrangement = Arrangement.Center) {
            ListCell(content = labelCaptionContent(label = "Label", caption = "Caption1"), trailing = labelCaptionTrailing(label = "Label2", caption = "Caption2"))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ListCellLabelCaptionBodyPreview() {
    TatraTheme {
        Column(verticalArrangement = Arrangement.Center) {
            ListCell(
                content = labelCaptionBodyContent(label = "Label", caption = "Caption1", body = "Body1"),
                trailing = labelCaptionTrailing(
                    label = "Label2", caption = "Caption2"
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ListCellLabelAnnotatedStringPreview() {
    TatraTheme {
        Column(verticalArrangement = Arrangement.Center) {
            ListCell(
                content = labelAnnotatedStringContent(
                    label = "Label", caption = "Caption1", body = "Body1"
                ), trailing = labelCaptionTrailing(label = "Label2", caption = "Caption2")
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ListCellCaptionLabelPreview() {
    TatraTheme {
        Column(verticalArrangement = Arrangement.Center) {
            ListCell(content = captionLabelContent(label = "Label", caption = "Caption1"))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ListCellCaptionLabelCaptionPreview() {
    TatraTheme {
        Column(verticalArrangement = Arrangement.Center) {
            ListCell(content = captionLabelContent(label = "Label", caption = "Caption1"), trailing = captionTrailing(text = "Caption2"))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CaptionHeadlineLabelForAmountPreview() {
    TatraTheme {
        Column(verticalArrangement = Arrangement.Center) {
            // This preview places a captionHeadlineContent value in the trailing slot.
            ListCell(content = captionLabelContent(label = "Label", caption = "Caption1"), trailing = captionHeadlineContent(label = "Label2", caption = "Caption2"))
        }
    }
}
