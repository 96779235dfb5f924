package sk.tb.ib.tatraandroid.tbds.theme

import androidx.compose.ui.text.TextStyle

/**
 * Each Material-named slot defaults to a design-system getter whose name differs from the slot, so
 * check the getter to know the actual style.
 */
data class TypographyTBDS(
    val displayLarge: TextStyle = getDisplayMediumBold(),
    val displayMedium: TextStyle = getHeadlineMediumBold(),
    val displaySmall: TextStyle = getHeadlineSmallMuted(),

    val headlineLarge: TextStyle = getHeadlineSmallBold(),
    val headlineMedium: TextStyle = getLabelLarge(),
    val headlineSmall: TextStyle = getLabelMediumMuted(),

    val titleLarge: TextStyle = getLabelSmall(),
    val titleMedium: TextStyle = getLabelSmallBold(),
    val titleSmall: TextStyle = getBodyLarge(),

    val bodyLarge: TextStyle = getBodyLargeBold(),
    val bodyMedium: TextStyle = getBodyMediumMuted(),
    val bodySmall: TextStyle = getBodyMedium(),

    val labelLarge: TextStyle = getTitleBold()
)
