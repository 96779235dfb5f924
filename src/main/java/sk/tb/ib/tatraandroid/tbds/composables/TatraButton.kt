/*
 * Provides three design-system button composables that share an 8.dp rounded shape and each wrap
 * their content in a CompositionLocalProvider that sets the ripple configuration for that button.
 * PrimaryButton puts a Text with a gradient background inside a transparent clickable Surface.
 * SecondaryButton and TertiaryButton use a Material Button with zero content padding and put their
 * own padding on the inner Text. Secondary marks its state with a border and text colour, while
 * Tertiary keeps accent-coloured text and uses the brand ripple instead of the default one.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.tbds.R
import sk.tb.ib.tatraandroid.tbds.common.stringToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.brandRippleConfiguration
import sk.tb.ib.tatraandroid.tbds.theme.defaultRippleConfiguration
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.unspecifiedPalette

/**
 * The function that holds specifications for button
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun PrimaryButton(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    onClick: () -> Unit = { },
): Unit = CompositionLocalProvider(LocalRippleConfiguration provides defaultRippleConfiguration()) {
    // The Surface colour is transparent, so the visible fill comes only from the Text's brush
    // background. Surface clips its content to the 8.dp shape, which gives the gradient rounded
    // corners.
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        color = Color.Transparent,
    ) {
        // When enabled, the gradient runs left to right from the theme accent to the extended
        // gradient colour resource. When disabled, both stops are muted, which keeps the same
        // Brush path but draws a flat fill.
        val brush: Brush = Brush.horizontalGradient(
            colors =
            if (enabled) listOf(
                TatraTheme.colors.accent,
                colorResource(id = R.color.tb_extended_accent_gradient),
            )
            else listOf(TatraTheme.colors.muted, TatraTheme.colors.muted),
        )
        // The label is white on the gradient and uses the theme's disabled colour on the muted
        // fill.
        val col_text = if (enabled) Color.White else
            TatraTheme.colors.disabled
        // Only this button runs its text through stringToAnnotatedString. Because background is
        // applied before padding, the gradient also covers the 16.dp padding around the label.
        Text(
            text = stringToAnnotatedString(text),
            modifier = Modifier
                .background(brush = brush)
                .padding(16.dp),
            color = col_text,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * The function that holds specifications for button
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun SecondaryButton(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    onClick: () -> Unit = { },
): Unit = CompositionLocalProvider(LocalRippleConfiguration provides defaultRippleConfiguration()) {
    // Despite its name this is a plain Color, used only for the 1.dp border: accent when enabled,
    // muted when disabled.
    val brush: Color = if (enabled) TatraTheme.colors.accent
    else TatraTheme.colors.muted
    // The background is primary in both states, so disabling changes only the border and text
    // colours. Zero contentPadding leaves the inner Text's 16.dp as the only spacing.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, brush),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = TatraTheme.colors.primary,
            disabledBackgroundColor = TatraTheme.colors.primary,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // This uses the same enabled and disabled text colours as PrimaryButton.
        val col_text = if (enabled) Color.White else TatraTheme.colors.disabled
        // No style is passed here, so the text takes whatever LocalTextStyle the Material Button
        // provides, unlike PrimaryButton, which sets body1.
        Text(
            text = text,
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp),
            color = col_text,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
        )
    }
}

/**
 * The function that holds specifications for the Text button
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun TertiaryButton(
    modifier: Modifier = Modifier.wrapContentSize(),
    text: String,
    enabled: Boolean = true,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign = TextAlign.Center,
    values: PaddingValues = PaddingValues(16.dp),
    onClick: () -> Unit = { },
): Unit = CompositionLocalProvider(LocalRippleConfiguration provides brandRippleConfiguration()) {
    // The background resolves from unspecifiedPalette in both enabled and disabled states. Zero
    // contentPadding makes the caller's values parameter the only inner spacing.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = unspecifiedPalette.resolveColor(),
            disabledBackgroundColor = unspecifiedPalette.resolveColor(),
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // The explicit accent colour overrides the Button's content colour, so the label looks the
        // same when enabled is false. Only the click handling changes.
        Text(
            text = text,
            modifier = Modifier
                .wrapContentSize()
                .padding(values),
            color = TatraTheme.colors.accent,
            textAlign = textAlign,
            style = style,
        )
    }
}
