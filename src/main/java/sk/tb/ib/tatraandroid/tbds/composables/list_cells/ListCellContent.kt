/*
 * Defines a closed set of list-cell body layouts, each a data class whose content() turns its
 * fields into a composable lambda. Calling content() draws nothing; the returned lambda builds the
 * layout when it is later invoked inside composition. Every variant builds a left-aligned Column
 * with 4 dp between children, made of Text elements and, in some variants, amount composables.
 * Text styles come from TatraTheme typography and colors, with titles and labels in fixed black.
 * Where a field is nullable, or for one empty annotated string, its row is left out entirely.
 */
package sk.tb.ib.tatraandroid.tbds.composables.list_cells

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.math.BigDecimal

import sk.tb.ib.tatraandroid.tbds.composables.AmountRow
import sk.tb.ib.tatraandroid.tbds.composables.AmountText
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.strongBluePalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.mobapp.types.Amount

/**
 * A sealed interface representing different types of list cell content.
 */
sealed interface ListCellContent {
    /**
     * Returns the composable content for this list cell.
     */
    fun content(): @Composable () -> Unit

    /**
     * Represents a title row with an optional badge, followed by a value, an optional amount and an optional note.
     *
     * @param title The title text
     * @param caption Optional badge text drawn on a circle next to the title
     * @param value The value text
     * @param amount Optional amount displayed below the value
     * @param note Optional note displayed last
     */
    data class Subtitle22CaptionAmountValueBody(
        val title: String,
        val caption: String?,
        val value: String,
        val amount: Amount?,
        val note: String?
    ) : ListCellContent {
        /**
         * The lambda captures this instance, so a cell built from the same data always yields the
         * same layout. Rows appear in order: title with optional badge, value, optional amount,
         * optional note. Each Text is capped at one line with an ellipsis.
         */
        override fun content(): @Composable () -> Unit {
            return {
                // spacedBy only inserts space between children that are actually emitted, so a
                // null amount or note leaves no extra 4 dp gap.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The row spans the full width and puts 12 dp between the title and the badge.
                    // Its Top alignment applies to the title, while the badge sets its own
                    // alignment.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The title has no weight, so it is measured first against the full row
                        // width and the badge only gets the width that is left.
                        Text(
                                text = title,
                                style = TatraTheme.typography.subtitle2,
                                color = Color.Black,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )

                        if (caption != null) {
                                // This overrides the row's Top alignment for the badge alone,
                                // centring it vertically against the taller title line.
                                val align = Alignment.CenterVertically

                                Text(
                                    text = caption,
                                    modifier = Modifier
                                        .align(align)
                                        // Badge background: a filled circle behind the caption
                                        .drawBehind {
                                            // drawCircle centres on the caption's own box, and its
                                            // radius is two thirds of the text height. For
                                            // example, 15 px of text gives a 10 px radius, a 20 px
                                            // circle, so the badge extends beyond the text
                                            // vertically. drawBehind does not clip, so it can
                                            // overlap neighbouring space.
                                            drawCircle(
                                                color = resolveColor(strongBluePalette),
                                                radius = size.height / 1.5f
                                            )
                                        },
                                    style = TatraTheme.typography.overline,
                                    color = Color.Black,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )

                        }
                    }


                    // The value is always shown, whatever the optional fields hold, filling the
                    // width in the primary text colour.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = value,
                        style = TatraTheme.typography.caption,
                        color = TatraTheme.colors.textPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )

                    if (amount != null) {
                        // The amount is rendered at 14 sp with showSign = false. No row is emitted
                        // when amount is null.
                        AmountText(
                            amount = amount,
                            fontSize = 14.sp,
                            showSign = false,
                        )
                    }

                    // The note comes last, in the secondary text colour, one line with an
                    // ellipsis.
                    if (note != null) {
                        Text(
                            text = note,
                            modifier = Modifier
                                .fillMaxWidth(),
                            style = TatraTheme.typography.body,
                            color = TatraTheme.colors.textSecondary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }

        }

    }

    /**
     * Represents a primary and a secondary annotated text.
     *
     * @param primary The primary text
     * @param secondary The secondary text, shown only when not empty
     */
    data class Subtitle2CaptionAnnotatedString(
        val primary: AnnotatedString,
        val secondary: AnnotatedString,
    ) : ListCellContent {
        /**
         * Primary is always rendered. Secondary adds a second line only when it has at least one
         * character.
         */
        override fun content(): @Composable () -> Unit {
            return {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = primary,
                        style = TatraTheme.typography.subtitle2,
                        color = Color.Black,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // AnnotatedString is a CharSequence, so this checks its length. An empty
                    // secondary emits nothing, while a string of only spaces still counts and adds
                    // a blank-looking line plus the 4 dp gap.
                    if(secondary.isNotEmpty()) {

                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = secondary,
                            style = TatraTheme.typography.caption,
                            color = TatraTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                    }
                }
            }
        }
    }
    /**
     * Shows a caption line above a headline-sized amount. Both fields are non-null, so both rows
     * are always rendered.
     */
    data class CaptionHeadlineLabelForAmount(
        val text: String,
        val amount: Amount
    ) : ListCellContent {
        override fun content(): @Composable () -> Unit {
            return {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                )
                {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = text,
                        style = TatraTheme.typography.caption,
                        color = TatraTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // 32 sp for the amount and 16 sp for its label make this much larger than the
                    // 14 sp amounts in the other variants. Bold and sign are both turned off.
                    AmountText(
                        amount = amount,
                        fontSize = 32.sp,
                        labelFontSize = 16.sp,
                        bold = false,
                        showSign = false,
                    )

                }
            }

        }
    }

    /**
     * A title over a subtitle, both always rendered. The single maxLines value, default 1, limits
     * each of the two texts separately.
     */
    data class Subtitle2Caption(
        val title: String,
        val subtitle: String,
        val maxLines: Int = 1
    ) : ListCellContent {
        override fun content(): @Composable () -> Unit {
            return {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // maxLines is shared, so with maxLines = 2 the title and subtitle can each
                    // wrap to two lines, making the cell up to four text lines tall.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = title,
                        style = TatraTheme.typography.subtitle2,
                        color = Color.Black,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines,
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = subtitle,
                        style = TatraTheme.typography.caption,
                        color = TatraTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines,
                    )
                }
            }

        }

    }

    /**
     * Title and caption are required, while amount and currency are nullable. Unlike the other
     * variants, no null check happens here: both are handed straight to AmountRow, which decides
     * what a missing amount or currency shows.
     */
    data class Subtitle2CaptionAmountValue(
        val title: String,
        val caption: String,
        val amount: BigDecimal?,
        val currency: String?,
    ) : ListCellContent {
        override fun content(): @Composable () -> Unit {
            return {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = TatraTheme.typography.subtitle2,
                        color = Color.Black,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        text = caption,
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = TatraTheme.typography.caption,
                        color = TatraTheme.colors.textPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The qualified references read this data class's own amount and currency
                    // properties. Because they are vals, the row is fixed per instance.
                    AmountRow(
                        value = this@Subtitle2CaptionAmountValue.amount,
                        label = this@Subtitle2CaptionAmountValue.currency,
                        fontSize = 14.sp,
                        showSign = false,
                    )
                }
            }
        }

    }

    /**
     * Represents a caption, a label and an optional second caption.
     *
     * @param title The caption text displayed first
     * @param text The label text displayed below the caption
     * @param detail Optional caption text displayed below the label
     * @param maxLines The maximum number of lines for each text
     */
    data class CaptionLabelCaption(
        val title: String,
        val text: AnnotatedString,
        val detail: AnnotatedString?,
        val maxLines: Int = 1,
    ) : ListCellContent {
        /**
         * Renders up to three texts: a caption title, a black label, and an optional caption
         * detail. The same maxLines value limits each one.
         */
        override fun content(): @Composable () -> Unit {
            return {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                )
                {
                    // With the default maxLines of 1, each of the three texts is cut to one line
                    // with an ellipsis. A larger value lets each wrap independently.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = title,
                        style = TatraTheme.typography.caption,
                        color = TatraTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = this@CaptionLabelCaption.maxLines
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = text,
                        style = TatraTheme.typography.label,
                        color = Color.Black,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = this@CaptionLabelCaption.maxLines,
                    )
                    // Only null suppresses the detail row. An empty but non-null AnnotatedString
                    // still emits an empty Text, which takes a line's height plus the 4 dp
                    // spacing.
                    if (detail != null) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = detail,
                            style = TatraTheme.typography.caption,
                            color = TatraTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = this@CaptionLabelCaption.maxLines
                        )
                    }
                }
            }
        }
    }

    /**
     * A plain-string version of a caption over a black label. There is no optional row, and each
     * text is fixed at one line.
     */
    data class CaptionLabel(
        val title: String,
        val body: String,
    ) : ListCellContent {
        override fun content(): @Composable () -> Unit {
            return {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                )
                {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = title,
                        style = TatraTheme.typography.caption,
                        color = TatraTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = body,
                        style = TatraTheme.typography.label,
                        color = Color.Black,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }

    /**
     * The main text's colour, size and weight come from the caller instead of the theme. The
     * optional subtitle has its own colour.
     */
    data class CaptionBody2Gray(
        val text: AnnotatedString,
        val subtitle:String?,
        val bold: Boolean,
        val fontSize: TextUnit,
        val color: Color,
        val subtitleColor: Color
    ) : ListCellContent {
        override fun content(): @Composable () -> Unit {
            return {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                )
                {
                    // In material Text, explicit color, fontSize and fontWeight take precedence
                    // over the body2 style. Passing Color.Unspecified or TextUnit.Unspecified
                    // falls back to the style's value. bold = true selects FontWeight.Bold, false
                    // selects Normal. Up to two lines are shown before the ellipsis.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = text,
                        color = color,
                        fontSize = fontSize,
                        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TatraTheme.typography.body2
                    )

                    // The subtitle uses the body style rather than body2, wraps to at most two
                    // lines, and is omitted when null.
                    if (subtitle != null) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = subtitle,
                            style = TatraTheme.typography.body,
                            color = subtitleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                }
            }
        }
    }
}
