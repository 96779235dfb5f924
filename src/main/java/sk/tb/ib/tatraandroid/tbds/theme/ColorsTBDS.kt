/*
 * Holds the seven theme colours as separate Compose states, so a composable that reads one colour
 * recomposes only when that colour changes. Values come in through the constructor, the property
 * setters or assignFrom, which overwrites every state in place. copy instead builds an independent
 * instance with its own states. The alias getters at the end either forward to those states or
 * resolve a palette from the shared light/dark flag.
 */
package sk.tb.ib.tatraandroid.tbds.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The constructor parameters are not properties; they only seed the states below, and every later
 * read goes through the state-backed properties.
 */
class ColorsTBDS(
    headerColor: Color,
    accentColor: Color,
    backgroundColor: Color,
    surfaceColor: Color,
    contentColor: Color,
    borderColor: Color,
    errorColor: Color,
) {

    /**
     * structuralEqualityPolicy compares values with ==, so writing a Color equal to the current
     * one is not a change and triggers no recomposition.
     */
    private val headerColorState: MutableState<Color> = mutableStateOf(headerColor, structuralEqualityPolicy())
    private val accentColorState: MutableState<Color> = mutableStateOf(accentColor, structuralEqualityPolicy())
    private val backgroundColorState: MutableState<Color> = mutableStateOf(backgroundColor, structuralEqualityPolicy())
    private val surfaceColorState: MutableState<Color> = mutableStateOf(surfaceColor, structuralEqualityPolicy())
    private val contentColorState: MutableState<Color> = mutableStateOf(contentColor, structuralEqualityPolicy())
    private val borderColorState: MutableState<Color> = mutableStateOf(borderColor, structuralEqualityPolicy())
    private val errorColorState: MutableState<Color> = mutableStateOf(errorColor, structuralEqualityPolicy())

    var headerColor: Color
        get() = headerColorState.value
        set(value) {
            headerColorState.value = value
        }
    var accentColor: Color
        get() = accentColorState.value
        set(value) {
            accentColorState.value = value
        }
    var backgroundColor: Color
        get() = backgroundColorState.value
        set(value) {
            backgroundColorState.value = value
        }
    var surfaceColor: Color
        get() = surfaceColorState.value
        set(value) {
            surfaceColorState.value = value
        }
    var contentColor: Color
        get() = contentColorState.value
        set(value) {
            contentColorState.value = value
        }
    var borderColor: Color
        get() = borderColorState.value
        set(value) {
            borderColorState.value = value
        }
    var errorColor: Color
        get() = errorColorState.value
        set(value) {
            errorColorState.value = value
        }

    /**
     * The result gets fresh states, so setting a colour on the copy leaves this instance and its
     * readers untouched.
     */
    fun copy(
        headerColor: Color = this.headerColor,
        accentColor: Color = this.accentColor,
        backgroundColor: Color = this.backgroundColor,
        surfaceColor: Color = this.surfaceColor,
        contentColor: Color = this.contentColor,
        borderColor: Color = this.borderColor,
        errorColor: Color = this.errorColor,
    ) = ColorsTBDS(
        headerColor = headerColor,
        accentColor = accentColor,
        backgroundColor = backgroundColor,
        surfaceColor = surfaceColor,
        contentColor = contentColor,
        borderColor = borderColor,
        errorColor = errorColor,
    )

    /**
     * Writes each colour into this instance's existing states, so composables already reading this
     * object update without a new object being provided. Colours whose values are equal cause no
     * recomposition under the equality policy.
     */
    fun assignFrom(tbds: ColorsTBDS) {
        headerColor = tbds.headerColor
        accentColor = tbds.accentColor
        backgroundColor = tbds.backgroundColor
        surfaceColor = tbds.surfaceColor
        contentColor = tbds.contentColor
        borderColor = tbds.borderColor
        errorColor = tbds.errorColor
    }

    /**
     * The names under which screens read the theme's colors: the values above, or the palette
     * that each stands for.
     */
    val accent: Color get() = accentColor
    val surface: Color get() = surfaceColor
    val background: Color get() = backgroundColor
    /**
     * Resolves primaryPalette on each read instead of using this instance's colours, so assignFrom
     * and the setters never change it; the same holds for muted, disabled and textSecondary.
     */
    val primary: Color get() = resolveColor(primaryPalette)
    val primaryColor: Color get() = resolveColor(primaryPalette)
    val muted: Color get() = resolveColor(mutedPalette)
    val disabled: Color get() = resolveColor(mediumDarkGreyPalette)
    /**
     * Several aliases share one source: textPrimary, icon and iconTint return contentColor, and
     * link and controlSelected return accentColor.
     */
    val textPrimary: Color get() = contentColor
    val textSecondary: Color get() = resolveColor(mutedPalette)
    val cardBackground: Color get() = surfaceColor
    val icon: Color get() = contentColor
    val iconTint: Color get() = contentColor
    val link: Color get() = accentColor
    val controlSelected: Color get() = accentColor
}
