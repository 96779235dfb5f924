package sk.tb.ib.tatraandroid.tbds.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle

/**
 * The palettes and text styles that screens name by their role, each a TBDS palette or style.
 */
internal val accentColor: Palette = strongBluePalette
internal val actionTextColor: Palette = strongBluePalette
internal val progressTrackColor: Palette = mediumDarkGreyPalette
internal val secondaryText: Palette = mutedPalette
internal val tertiaryTextColor: Palette = lightGreyPalette
internal val dangerTextColor: Palette = paleGreyPalette
internal val successTextColor: Palette = oceanBluePalette
internal val warningTextColor: Palette = softGreyPalette
@get:JvmName("getAccentColorPalette")
internal val AccentColor: Palette = strongBluePalette
internal val DividerColor: Palette = mediumDarkGreyPalette
internal val ScrimColor: Palette = translucentBlackPalette
internal val SurfaceColor: Palette = bluePalette
internal val sectionBackground: Palette = bluePalette

/** The page's background, the first level. */
fun primaryBackground(): Palette = blackPalette

/** The background of a section on the page, the second level. */
fun secondaryBackground(): Palette = sectionBackground

/** The palette's color for the current light/dark state. */
@Composable
@ReadOnlyComposable
fun themeColor(palette: Palette): Color = resolveColor(palette)

fun Palette.toColor(): Color = resolveColor(this)

fun Palette.toBrush(): Brush = SolidColor(resolveColor(this))

val regularTextStyle: TextStyle = bodyMedium
val bodyBoldStyle: TextStyle = bodyLargeBold
val captionStyle: TextStyle = bodySmallMuted
val smallStyle: TextStyle = labelSmall
val subtitleStyle: TextStyle = subtitleBold
val widgetTitleStyle: TextStyle = headlineSmallBold
val LinkTextStyle: TextStyle = bodyMediumPrimary
val SectionTitleTextStyle: TextStyle = headlineSmallBold
val sectionTitleStyle: TextStyle = headlineSmallBold
val moreLessStyle: TextStyle = bodyMediumPrimary

/** The gap between the parts of a widget's content. */
val contentSpacing: Arrangement.HorizontalOrVertical = spacing16
