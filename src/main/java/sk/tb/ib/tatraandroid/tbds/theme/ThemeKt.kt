/*
 * Provides the theme root plus spacing and shape tokens. TatraTheme wraps content in
 * MaterialTheme, then provides design-system colors, typography and a ripple configuration through
 * composition locals, which the TatraTheme object's getters read back. Its parameter defaults are
 * read from those same locals, so a nested call without arguments inherits the enclosing theme's
 * values. The two ripple functions share one alpha rule and differ only in their tint.
 */
package sk.tb.ib.tatraandroid.tbds.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.RippleDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import sk.tb.ib.tatraandroid.tbds.common.squircleShape

/**
 * Arrangement.spacedBy gaps, each named by its dp value, for use as Row or Column arrangements. Of
 * these, only spacing16 is public.
 */
private val spacing2 = Arrangement.spacedBy(2.dp)
private val spacing4 = Arrangement.spacedBy(4.dp)
private val spacing6 = Arrangement.spacedBy(6.dp)
private val spacing8 = Arrangement.spacedBy(8.dp)
private val spacing10 = Arrangement.spacedBy(10.dp)
private val spacing12 = Arrangement.spacedBy(12.dp)
val spacing16 = Arrangement.spacedBy(16.dp)
private val spacing20 = Arrangement.spacedBy(20.dp)
private val spacing24 = Arrangement.spacedBy(24.dp)
private val spacing32 = Arrangement.spacedBy(32.dp)
private val spacing40 = Arrangement.spacedBy(40.dp)
private val spacing48 = Arrangement.spacedBy(48.dp)
private val spacing56 = Arrangement.spacedBy(56.dp)
private val spacing64 = Arrangement.spacedBy(64.dp)
private val spacing72 = Arrangement.spacedBy(72.dp)
private val spacing80 = Arrangement.spacedBy(80.dp)

private val shapeCircle = CircleShape
/**
 * RoundedCornerShape(0) is the percent overload, giving square corners.
 */
private val shapeNone = RoundedCornerShape(0)
val shape3 = RoundedCornerShape(3.dp)
private val shape4 = RoundedCornerShape(4.dp)
private val shape8 = RoundedCornerShape(8.dp)
private val shape12 = RoundedCornerShape(12.dp)
private val shape16 = RoundedCornerShape(16.dp)
private val shape20 = RoundedCornerShape(20.dp)
private val shape24 = RoundedCornerShape(24.dp)
private val shape48 = RoundedCornerShape(48.dp)
private val squircle: GenericShape = squircleShape(0.85F)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TatraTheme(
    colors: ColorsTBDS = TatraTheme.colors,
    typography: TypographyTBDS = TatraTheme.typography,
    content: @Composable () -> Unit
) {
    // remember runs copy() only on first composition. Later recompositions reuse that same object,
    // so the value provided to LocalColors keeps one identity.
    val c = remember { colors.copy() }
    // keeps the remembered instance in sync with the passed colors
    c.assignFrom(colors)
    val materialTypography = appMaterialTypography
    // MaterialTheme is given materialColors and appMaterialTypography, not this function's colors
    // and typography parameters. Material components are therefore styled independently of the
    // arguments.
    MaterialTheme(
        colors = materialColors,
        typography = materialTypography
    ) {
        // Content sees the remembered colors, the typography argument unchanged, and the brand
        // ripple in place of Material's default ripple.
        CompositionLocalProvider(
            LocalColors provides c,
            LocalTypography provides typography,
            LocalRippleConfiguration provides brandRippleConfiguration(),
            content = content
        )
    }
}

/**
 * Tints the ripple with the teal palette color. rippleAlpha derives the alpha values from the
 * current LocalContentColor, with lightTheme passed as false.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun defaultRippleConfiguration(): RippleConfiguration = RippleConfiguration(
    color = resolveColor(tealPalette),
    rippleAlpha = RippleDefaults.rippleAlpha(
        LocalContentColor.current,
        false
    )
)

/**
 * Uses the same alpha rule as defaultRippleConfiguration but takes the tint from the brand color
 * resource. Because the color is read through colorResource, it follows the current configuration.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun brandRippleConfiguration(): RippleConfiguration = RippleConfiguration(
    color = colorResource(R.color.brand),
    rippleAlpha = RippleDefaults.rippleAlpha(
        LocalContentColor.current,
        false
    )
)
