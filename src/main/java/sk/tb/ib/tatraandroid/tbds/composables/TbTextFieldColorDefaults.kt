package sk.tb.ib.tatraandroid.tbds.composables

import sk.tb.ib.tatraandroid.tbds.theme.Palette
import sk.tb.ib.tatraandroid.tbds.theme.blackPalette
import sk.tb.ib.tatraandroid.tbds.theme.bluePalette
import sk.tb.ib.tatraandroid.tbds.theme.brightBluePalette
import sk.tb.ib.tatraandroid.tbds.theme.graphitePalette
import sk.tb.ib.tatraandroid.tbds.theme.lightGreyPalette
import sk.tb.ib.tatraandroid.tbds.theme.mediumDarkGreyPalette
import sk.tb.ib.tatraandroid.tbds.theme.midnightPalette
import sk.tb.ib.tatraandroid.tbds.theme.peachPalette
import sk.tb.ib.tatraandroid.tbds.theme.tealPalette
import sk.tb.ib.tatraandroid.tbds.theme.unspecifiedPalette

/**
 * Every property has a default, so TbTextFieldColorDefaults() yields a complete set, and copy(...)
 * can override single states. As a data class, two instances holding equal palettes compare equal.
 */
data class TbTextFieldColorDefaults(
    val textColor: Palette = tealPalette,
    val disabledTextColor: Palette = lightGreyPalette,
    val cursorColor: Palette = lightGreyPalette,
    val errorCursorColor: Palette = mediumDarkGreyPalette,
    val focusedIndicatorColor: Palette = peachPalette,
    val unfocusedIndicatorColor: Palette = brightBluePalette,
    val disabledIndicatorColor: Palette = midnightPalette,
    val errorIndicatorColor: Palette = graphitePalette,
    val focusedLeadingIconColor: Palette = unspecifiedPalette,
    val unfocusedLeadingIconColor: Palette = brightBluePalette,
    val disabledLeadingIconColor: Palette = peachPalette,
    val errorLeadingIconColor: Palette = unspecifiedPalette,
    val focusedTrailingIconColor: Palette = brightBluePalette,
    val unfocusedTrailingIconColor: Palette = bluePalette,
    val backgroundColor: Palette = blackPalette,
    val containerColor: Palette = bluePalette,
    val disabledContainerColor: Palette = midnightPalette,
    val labelColor: Palette = lightGreyPalette,
    val disabledLabelColor: Palette = mediumDarkGreyPalette,
    val markColor: Palette = peachPalette
)
