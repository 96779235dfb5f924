package sk.tb.ib.tatraandroid.tbds.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.AnnotatedString
import sk.tb.ib.tatraandroid.tbds.theme.Palette
import sk.tb.ib.tatraandroid.tbds.theme.ScrimColor
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor

/**
 * A background that block describes on a DefaultBackground: its color at its alpha in its shape,
 * and a border when block gives it a color.
 */
fun Modifier.drawBackground(block: BackgroundScope.() -> Unit): Modifier {
    val background = DefaultBackground().apply(block)
    val filled = this.background(background.color.copy(alpha = background.color.alpha * background.alpha), background.shape)
    val border = background.borderColor ?: return filled
    return filled.border(background.borderWidth, border, background.shape)
}

/** Gives the element the text for accessibility services and UI tests. */
fun Modifier.exposeText(text: () -> String): Modifier = this.semantics { this.text = AnnotatedString(text()) }

/** A background in the light state's color, or the dark state's when the theme is dark. */
fun Modifier.stateBackground(light: Color, dark: Color): Modifier = this.background(resolveColor(Palette(dark, light)))

/** stateBackground under the name that the cards call it by. */
fun Modifier.backgroundWithColors(light: Color, dark: Color): Modifier = stateBackground(light, dark)

/** The scrim over a screen while a request runs: its content shows through, dimmed. */
fun Modifier.dimmed(): Modifier = this.background(resolveColor(ScrimColor))

/** A background in its shape with a thin border of the other color around it. */
fun Modifier.backgroundWithBorder(background: Color, border: Color, shape: Shape): Modifier =
    this.background(background, shape).border(1.dp, border, shape)

/** A card's rounded background in the given colour. */
fun Modifier.cardBackground(backgroundColor: Color): Modifier =
    this.background(backgroundColor, RoundedCornerShape(8.dp))
