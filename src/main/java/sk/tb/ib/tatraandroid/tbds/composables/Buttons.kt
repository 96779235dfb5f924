package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The design system's button: a primary button, or with a text style a tertiary button whose text
 * takes that style.
 */
@Composable
fun TatraButton(
    modifier: Modifier = Modifier.fillMaxWidth().padding(16.dp),
    text: String,
    enabled: Boolean = true,
    style: TextStyle? = null,
    onClick: () -> Unit = {},
) {
    if (style == null) PrimaryButton(modifier = modifier, text = text, enabled = enabled, onClick = onClick)
    else TertiaryButton(modifier = modifier, text = text, enabled = enabled, style = style, onClick = onClick)
}

/** The screens' name for PrimaryButton. */
@Composable
fun primaryButton(
    modifier: Modifier = Modifier.fillMaxWidth().padding(16.dp),
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) = PrimaryButton(modifier, text, maxLines, enabled, onClick)

/** The screens' name for SecondaryButton. */
@Composable
fun secondaryButton(
    modifier: Modifier = Modifier.fillMaxWidth().padding(16.dp),
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) = SecondaryButton(modifier, text, maxLines, enabled, onClick)

/** The screens' name for TertiaryButton. */
@Composable
fun tertiaryButton(
    modifier: Modifier = Modifier.wrapContentSize(),
    text: String,
    enabled: Boolean = true,
    style: TextStyle = LocalTextStyle.current,
    onClick: () -> Unit = {},
) = TertiaryButton(modifier = modifier, text = text, enabled = enabled, style = style, onClick = onClick)
