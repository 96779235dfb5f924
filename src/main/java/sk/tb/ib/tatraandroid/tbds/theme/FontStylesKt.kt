/*
 * Defines the design system's text styles as top-level TextStyle values, all built through
 * createTextStyle. Each style passes only the values it changes: font size and line height,
 * FontWeight.Medium for the Bold variants, or a color from mutedPalette or primaryPalette through
 * resolveColor(). Everything else falls back to the factory defaults, which include the shared
 * two-face fontFamily. Because these are top-level vals, each color is evaluated once when the
 * values are first initialized, not on every composition.
 */
package sk.tb.ib.tatraandroid.tbds.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Only Normal and Medium faces are registered, and every "Bold" style in this file asks for
 * FontWeight.Medium, so each style maps to one of these two fonts.
 */
val fontFamily = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_medium, FontWeight.Medium)
)

/**
 * Defaults give 16sp text on a 20sp line in the regular face. Color.Unspecified leaves the color
 * unset, so a merged style or the rendering component decides it.
 */
fun createTextStyle(
    color: Color = Color.Unspecified,
    family: FontFamily = fontFamily,
    weight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 16.sp,
    lineHeight: TextUnit = 20.sp
): TextStyle = TextStyle(
    color = color,
    fontFamily = family,
    fontWeight = weight,
    fontSize = fontSize,
    lineHeight = lineHeight,
)

//region <h1>
val displayLarge = createTextStyle(fontSize = 28.sp, lineHeight = 32.sp)
/**
 * The Bold variants request FontWeight.Medium (500) rather than FontWeight.Bold, which matches the
 * medium font file registered in fontFamily.
 */
val displayLargeBold = createTextStyle(weight = FontWeight.Medium, fontSize = 28.sp, lineHeight = 32.sp)
//endregion

//region <h2>
val displayMedium = createTextStyle(fontSize = 24.sp, lineHeight = 28.sp)
val displayMediumBold = createTextStyle(weight = FontWeight.Medium, fontSize = 24.sp, lineHeight = 28.sp)
//endregion

//region <h3>
val headlineMedium = createTextStyle(fontSize = 18.sp, lineHeight = 24.sp)
val headlineMediumBold = createTextStyle(weight = FontWeight.Medium, fontSize = 18.sp, lineHeight = 24.sp)
//endregion

//region <h4>
val headlineSmall = createTextStyle(fontSize = 16.sp, lineHeight = 24.sp)
val headlineSmallBold = createTextStyle(weight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 24.sp)
/**
 * Muted variants keep the size and spacing of their base style and only add the muted palette
 * color.
 */
val headlineSmallMuted = createTextStyle(color = mutedPalette.resolveColor(), fontSize = 16.sp, lineHeight = 24.sp)
//endregion

//region <caption>
val captionMuted = createTextStyle(color = mutedPalette.resolveColor(), fontSize = 12.sp, lineHeight = 16.sp)
//endregion

//region <body1>
val bodyLarge = createTextStyle(fontSize = 16.sp, lineHeight = 24.sp)
val bodyLargeMuted = createTextStyle(color = mutedPalette.resolveColor(), fontSize = 16.sp, lineHeight = 24.sp)
val bodyLargePrimary = createTextStyle(color = primaryPalette.resolveColor(), fontSize = 16.sp, lineHeight = 24.sp)
/**
 * Although it sits in the body1 region, this style uses the 14sp/20sp metrics of bodyMedium.
 */
val bodyMediumPrimary = createTextStyle(color = primaryPalette.resolveColor(), fontSize = 14.sp, lineHeight = 20.sp)
val bodyLargeBold = createTextStyle(weight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 24.sp)
//endregion

//region <body2>
val bodyMedium = createTextStyle(fontSize = 14.sp, lineHeight = 20.sp)
val bodyMediumMuted = createTextStyle(color = mutedPalette.resolveColor(), fontSize = 14.sp, lineHeight = 20.sp)
/**
 * Besides the medium weight, this style also applies the muted color.
 */
val bodyMediumSemiBold = createTextStyle(color = mutedPalette.resolveColor(), weight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 20.sp)
/**
 * This style sets 12sp text on a 20sp line, taller than labelSmall's 16sp line at the same size.
 */
val bodySmall = createTextStyle(fontSize = 12.sp, lineHeight = 20.sp)
val bodySmallMuted = createTextStyle(color = mutedPalette.resolveColor(), fontSize = 12.sp, lineHeight = 20.sp)
//endregion

//region <label>
val labelLarge = createTextStyle(fontSize = 16.sp, lineHeight = 20.sp)
val labelLargeBold = createTextStyle(weight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 20.sp)
val labelMedium = createTextStyle(fontSize = 14.sp, lineHeight = 16.sp)
val labelMediumMuted = createTextStyle(color = mutedPalette.resolveColor(), fontSize = 14.sp, lineHeight = 16.sp)
val labelSmall = createTextStyle(fontSize = 12.sp, lineHeight = 16.sp)
val labelSmallBold = createTextStyle(weight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 16.sp)
//endregion

val subtitleBold = createTextStyle(weight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 16.sp)

/**
 * At 20sp, this is the only style between the 18sp headline and the 24sp display sizes.
 */
val titleBold = createTextStyle(weight = FontWeight.Medium, fontSize = 20.sp, lineHeight = 24.sp)
