/*
 * Renders server-described list cells with Jetpack Compose. drawListCell sends each ListCell
 * either to a generic cell row or to a section header text. A generic cell is a Row with optional
 * leading side content, a weighted main column of text rows, and optional trailing side content.
 * Card-style cells get an outer inset and a rounded background, while plain cells are separated by
 * an indented divider. Private helpers turn the cell's value style, text color, icon size and
 * gravity enums into theme text styles, colors, dp sizes and arrangements.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package sk.tb.ib.tatraandroid.genericforms

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.thenIf
import sk.tb.ib.tatraandroid.tbds.common.debouncedClickable
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.accentColor
import sk.tb.ib.tatraandroid.tbds.theme.regularTextStyle
import sk.tb.ib.tatraandroid.tbds.theme.captionStyle
import sk.tb.ib.tatraandroid.tbds.theme.dangerTextColor
import sk.tb.ib.tatraandroid.tbds.theme.smallStyle
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.secondaryText
import sk.tb.ib.tatraandroid.tbds.theme.size100
import sk.tb.ib.tatraandroid.tbds.theme.size16
import sk.tb.ib.tatraandroid.tbds.theme.size24
import sk.tb.ib.tatraandroid.tbds.theme.size32
import sk.tb.ib.tatraandroid.tbds.theme.size72
import sk.tb.ib.tatraandroid.tbds.theme.subtitleStyle
import sk.tb.ib.tatraandroid.tbds.theme.successTextColor
import sk.tb.ib.tatraandroid.tbds.theme.tertiaryTextColor
import sk.tb.ib.tatraandroid.tbds.theme.warningTextColor
import sk.tb.ib.tatraandroid.utils.loadBitmap
import sk.tb.ib.tatraandroid.utils.GenericUtils
import sk.tb.ib.tatraandroid.utils.toAnnotatedString
import sk.tb.mobapp.types.forms.values.Value
import sk.tb.mobapp.common.extensions.GlideImageWrapper
import sk.tb.mobapp.types.forms.controls.Icon
import sk.tb.mobapp.types.forms.controls.SystemIcon
import sk.tb.mobapp.types.forms.controls.TextColor
import sk.tb.mobapp.types.forms.controls.UrlIcon
import sk.tb.mobapp.types.forms.lists.GenericListCell
import sk.tb.mobapp.types.forms.lists.GenericListCellContentRow
import sk.tb.mobapp.types.forms.lists.GenericListCellContentRowPair
import sk.tb.mobapp.types.forms.lists.GenericListCellContentRowPairGravity
import sk.tb.mobapp.types.forms.lists.GenericListCellContentRowSingle
import sk.tb.mobapp.types.forms.lists.GenericListCellContentRowSingleGravity
import sk.tb.mobapp.types.forms.lists.GenericListCellSideContent
import sk.tb.mobapp.types.forms.lists.GenericListCellValueStyle
import sk.tb.mobapp.types.forms.lists.HeaderListCell
import sk.tb.mobapp.types.forms.lists.ListCell
import sk.tb.mobapp.types.forms.lists.ListCellIconSize
import sk.tb.mobapp.types.forms.lists.ListCellStyle
import sk.tb.mobapp.types.forms.lists.ServerListSource
import sk.tb.mobapp.types.forms.screens.ListScreen
import strings.E

@Composable
private fun drawGenericListCell(cell: GenericListCell, isLast: Boolean, onClick: ((String) -> Unit)?) {
    val backgroundColor = colorResource(id = R.color.tb_background_foreground_primary)
    // Card cells are inset 16dp on both sides and 12dp below, so a stack of cards shows gaps
    // between them. Plain cells sit edge to edge and rely on the divider drawn after the Row
    // instead.
    val paddingValues = if(isCardStyle(cell)) {
        PaddingValues(start = 16.dp, end = 16.dp, bottom = 12.dp)
    } else {
        PaddingValues()
    }
    // Padding comes before clickable and background in the chain, so neither the tap area nor the
    // rounded card background reaches into the inset.
    Row(
        Modifier
            .wrapContentHeight()
            .padding(paddingValues)
            // Clickable only when a click handler is provided
            .thenIf(onClick != null) {
                debouncedClickable {
                    // The handler receives the cell's key, not the cell, so the caller has to
                    // resolve the tap by key. The safe call is still needed because the lambda
                    // captures the nullable parameter, even though thenIf has already checked it.
                    onClick?.invoke(cell.key)
                }
            }
            .background(backgroundColor, shape = if (isCardStyle(cell)) RoundedCornerShape(size = 6.dp) else RectangleShape),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading content is drawn before the main column and trailing content after it. Because
        // the main column takes weight 1f, the side contents keep their own width and the text
        // takes the rest.
        cell.leading?.let {
            renderSideContent(it, true)
        }
        renderMainContent(cell)
        cell.trailing?.let {
            renderSideContent(it, false)
        }

    }
    // The divider is skipped for card cells, which have their own spacing, and after the last
    // cell. Its 16dp start indent lines it up with the content padding.
    if (!isCardStyle(cell) && !isLast) {
        Divider(modifier = Modifier.background(TatraTheme.colors.cardBackground), color = colorResource(id = R.color.tb_disabled_text_color), startIndent = 16.dp)
    }
}

@Composable
fun renderIcon(icon: Icon?, size: ListCellIconSize?) {
    // A null icon, or an Icon that is neither a SystemIcon nor a UrlIcon, draws nothing. Both
    // branches pad 8dp, and when size is null they fall back to size16, the same size as XS.
    when (icon) {
        is SystemIcon -> {
            // If loadBitmap returns null, no image and no placeholder is drawn. When the icon has
            // no accessibility description, a fixed fallback text is used.
            val bitmap = loadBitmap(icon, LocalContext.current)
            bitmap?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = icon.accessibilityDescription ?: E.a(38062),
                    modifier = Modifier
                        .padding(8.dp)
                        .size(if (size != null) size.toIconSizeDp() else size16),
                    contentScale = ContentScale.Fit,
                )
            }
        }

        is UrlIcon -> {
            // URL icons are loaded through GlideImageWrapper. Their description is passed as is,
            // possibly null, with no fallback text as system icons have.
            GlideImageWrapper(
                Modifier
                    .padding(8.dp)
                    .size(if (size != null) size.toIconSizeDp() else size16),
                icon.path,
                icon.accessibilityDescription,
            )
        }

        else -> {}
    }
}

@Composable
fun RowScope.renderMainContent(cell: GenericListCell) {
    // Each row is spaced 8dp apart, inside 16dp horizontal and 24dp vertical padding. weight(1f)
    // needs the RowScope receiver, which is why this function is an extension.
    Column(
        modifier = Modifier
            .padding(PaddingValues(horizontal = 16.dp, vertical = 24.dp))
            .weight(weight = 1.0f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each content row becomes one line of text. A row that is neither a pair nor a single row
        // draws nothing here.
        cell.content.forEach { row ->
            when (row) {
                is GenericListCellContentRowPair -> Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = row.toPairArrangement(),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Label and value are separate Texts, placed by the pair gravity. With SPACED,
                    // for example, the label sits at the start and the value at the end, and the
                    // label's 4dp end padding keeps the two apart when they are pushed together.
                    renderRowText(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(end = 4.dp),
                        text = row.label.value.toAnnotatedString(),
                        color = row.label.color.toColor(),
                        style = row.label.style.toTextStyle(),
                    )
                    renderRowText(
                        modifier = Modifier.wrapContentWidth(),
                        text = row.value.value.toAnnotatedString(),
                        color = row.value.color.toColor(),
                        style = row.value.style.toTextStyle(),
                    )
                }

                is GenericListCellContentRowSingle -> {
                    // A single row fills the full width so that the TextAlign taken from its
                    // gravity has room to act. A Text that only wraps its content would have
                    // nothing to align within.
                    renderRowText(
                        modifier = Modifier.fillMaxWidth(),
                        text = row.value.value.toAnnotatedString(),
                        color = row.value.color.toColor(),
                        align = row.toSingleTextAlign(),
                        style = row.value.style.toTextStyle(),
                    )
                }
            }
        }
    }
}

@Composable
fun renderRowText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color?,
    align: TextAlign?=null,
    style: TextStyle?,
) {
    // A null color becomes Color.Unspecified, so the style or the surrounding content color
    // decides. A null style becomes TextStyle.Default. Every row is clipped to one line and
    // ellipsized.
    Text(text = text, modifier = modifier, color = color ?: Color.Unspecified, textAlign = align, overflow = TextOverflow.Ellipsis, maxLines = 1, style = style ?: TextStyle.Default)
}

@Composable
fun renderSideContent(content: GenericListCellSideContent, isLeading: Boolean) {
    // Only the outer edge is padded, start for leading content and end for trailing content. The
    // inner side meets the main column's own 16dp padding.
    Row(
        Modifier.padding(if (isLeading) PaddingValues(start = 16.dp) else PaddingValues(end = 16.dp)),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isLeading) renderIcon(content.icon, content.iconSize)
        content.label?.let {
            Text(
                text = it.value.toAnnotatedString(),
                color = it.color.toColor() ?: Color.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = it.style.toTextStyle(),
            )
        }
        if (!isLeading) renderIcon(content.icon, content.iconSize)
    }
}

@Composable
private fun drawHeaderListCell(cell: HeaderListCell, isFirst: Boolean) {
    // The top padding is 4dp for the first header or a card-style header, and 16dp otherwise,
    // which sets a header apart from the plain cells above it.
    Text(
            text=cell.label,
            modifier=Modifier.padding(
                PaddingValues(start = 16.dp,
                              top = if (isFirst || cell.style == ListCellStyle.CARD) 4.dp else 16.dp,
                              end = 16.dp,
                              bottom = 16.dp)),
            color=TatraTheme.colors.headerColor,
            overflow=TextOverflow.Ellipsis,
            maxLines=1,
            style=TatraTheme.typography.sectionTitle,
        )
}

@Composable
fun drawListCell(cell: ListCell, isFirst:Boolean=false, isLast: Boolean, onCellClick: ((String) -> Unit)?) {
    // isFirst only affects headers and isLast only affects generic cells. Any other ListCell type
    // draws nothing.
    when(cell) {
        is GenericListCell -> drawGenericListCell(cell, isLast, onCellClick)
        is HeaderListCell -> drawHeaderListCell(cell, isFirst)
    }

}

/**
 * A cell's value as shown (GenericUtils.formatValue), with its HTML markup turned into styles.
 */
private fun Value?.toAnnotatedString(): AnnotatedString = GenericUtils.formatValue(this).toAnnotatedString()

/**
 * Called three times in drawGenericListCell, to choose the padding, the background shape and
 * whether a divider is drawn.
 */
private fun isCardStyle(cell: GenericListCell):Boolean = cell.style == ListCellStyle.CARD

/**
 * This when has no else branch, so every GenericListCellValueStyle constant must be mapped here
 * for it to compile.
 */
private fun GenericListCellValueStyle.toTextStyle(): TextStyle = when (this) {
    GenericListCellValueStyle.SUBTITLE -> subtitleStyle
    GenericListCellValueStyle.TEXT -> regularTextStyle
    GenericListCellValueStyle.CAPTION -> captionStyle
    GenericListCellValueStyle.LABEL -> smallStyle
}

/**
 * DEBIT shares the danger color and CREDIT shares the success color. Any value not listed returns
 * null, which callers turn into Color.Unspecified.
 */
private fun TextColor.toColor(): Color? = when (this) {
    TextColor.SECONDARY -> resolveColor(secondaryText)
    TextColor.TERTIARY -> resolveColor(tertiaryTextColor)
    TextColor.ACCENT -> resolveColor(accentColor)
    TextColor.DEBIT, TextColor.DANGER -> resolveColor(dangerTextColor)
    TextColor.CREDIT, TextColor.SUCCESS -> resolveColor(successTextColor)
    TextColor.WARNING -> resolveColor(warningTextColor)
    else -> null
}

/**
 * XS gives the same size16 that renderIcon uses when no size is set.
 */
private fun ListCellIconSize.toIconSizeDp(): Dp = when (this) {
    ListCellIconSize.XS -> size16
    ListCellIconSize.S -> size24
    ListCellIconSize.M -> size32
    ListCellIconSize.L -> size72
    ListCellIconSize.XL -> size100
}

/**
 * Any other gravity, including a null one, falls back to Arrangement.Start.
 */
private fun GenericListCellContentRowPair.toPairArrangement(): Arrangement.Horizontal =
    when (gravity) {
        GenericListCellContentRowPairGravity.CENTER -> Arrangement.Center
        GenericListCellContentRowPairGravity.END -> Arrangement.End
        GenericListCellContentRowPairGravity.SPACED -> Arrangement.SpaceBetween
        else -> Arrangement.Start
    }

/**
 * Any gravity other than CENTER or END gives TextAlign.Start.
 */
private fun GenericListCellContentRowSingle.toSingleTextAlign(): TextAlign =
    when (gravity) {
        GenericListCellContentRowSingleGravity.CENTER -> TextAlign.Center
        GenericListCellContentRowSingleGravity.END -> TextAlign.End
        else -> TextAlign.Start
    }

/**
 * Builds one AnnotatedString from a row. Concatenation keeps the styles of each part.
 */
fun GenericListCellContentRow.toAnnotatedString(): AnnotatedString = when (this) {
    is GenericListCellContentRowPair -> {
        // A pair row becomes its label, then a fixed separator string, then its value.
        label.value.toAnnotatedString() + AnnotatedString(E.a(38082)) + value.value.toAnnotatedString()
    }
    is GenericListCellContentRowSingle -> {
        value.value.toAnnotatedString()
    }
    // Fallback for other row types
    else -> {
        // Any other row type gives a fixed fallback string.
        AnnotatedString(E.a(38083))
    }
}

/**
 * True whenever the screen defines a cellSelectedTarget.
 */
val ListScreen.hasCellSelectedTarget: Boolean
    get() = cellSelectedTarget != null

/**
 * True only when the screen's source is a ServerListSource.
 */
internal fun ListScreen.hasServerSource(): Boolean = source is ServerListSource
