/*
 * Supplies the TBDS text styles that TatraTheme hands to controls through LocalTypography, plus
 * the Material typography it installs in the TBDS font. TypographyTBDS maps Material-style slot
 * names onto TBDS styles through constructor defaults, so a theme can replace single slots with
 * copy or named arguments.
 */
package sk.tb.ib.tatraandroid.tbds.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * Fully qualified defaults pick the top-level TBDS style over a parameter of the same name. The
 * unqualified bodySmall default takes the bodyMedium parameter, so it is bodyMediumMuted unless a
 * caller passes bodyMedium.
 */
data class TypographyTBDS(
    val displayLarge: TextStyle = displayMediumBold,
    val displayMedium: TextStyle = headlineMediumBold,
    val displaySmall: TextStyle = headlineSmallMuted,

    val headlineLarge: TextStyle = headlineSmallBold,
    val headlineMedium: TextStyle = sk.tb.ib.tatraandroid.tbds.theme.labelLarge,
    val headlineSmall: TextStyle = labelMediumMuted,

    val titleLarge: TextStyle = labelSmall,
    val titleMedium: TextStyle = labelSmallBold,
    val titleSmall: TextStyle = sk.tb.ib.tatraandroid.tbds.theme.bodyLarge,

    val bodyLarge: TextStyle = bodyLargeBold,
    val bodyMedium: TextStyle = bodyMediumMuted,
    val bodySmall: TextStyle = bodyMedium,

    val labelLarge: TextStyle = titleBold
) {
    /** The names under which screens read the theme's text styles, each a TBDS style. */
    val body: TextStyle get() = sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
    /**
     * Each of these getters reads a top-level style, never a constructor slot, so a copy with
     * other slot values leaves them unchanged; body, bodyStyle and body2 all return the same
     * style.
     */
    val caption: TextStyle get() = sk.tb.ib.tatraandroid.tbds.theme.bodySmall
    val title: TextStyle get() = titleBold
    val subtitle: TextStyle get() = subtitleBold
    val headline: TextStyle get() = headlineMediumBold
    val label: TextStyle get() = sk.tb.ib.tatraandroid.tbds.theme.labelMedium
    val button: TextStyle get() = headlineSmallBold
    val bodyStyle: TextStyle get() = sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
    val body2: TextStyle get() = sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
    val subtitle2: TextStyle get() = labelSmallBold
    val overline: TextStyle get() = sk.tb.ib.tatraandroid.tbds.theme.labelSmall
    val sectionTitle: TextStyle get() = headlineSmallBold
}

/**
 * TBDS typography to use in controls; TatraTheme provides it.
 */
val LocalTypography = staticCompositionLocalOf { TypographyTBDS() }

/**
 * The Material typography that TatraTheme installs: Material's own styles in the TBDS font.
 */
val appMaterialTypography = Typography(defaultFontFamily = fontFamily)
