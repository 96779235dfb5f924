/*
 * Defines the design system's fixed palettes and gradients, each with two variants, and picks one
 * variant through a shared light/dark flag. resolveColor and resolveGradient read that flag, a
 * Compose state that starts true, so lookups return the light variant until the flag changes, and
 * reads made during composition subscribe the caller. createColors builds a ColorsTBDS from
 * resolved palettes, and LocalColors uses it as its default. materialColors maps palettes onto
 * Material roles once, when it is initialised, and TextColorPalette serves code that reads a
 * colour outside composition.
 */
package sk.tb.ib.tatraandroid.tbds.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Colours are in 0xAARRGGBB form. resolveColor returns a palette's foregroundColor while the flag
 * is true and its backgroundColor otherwise, so palettes built from two equal colours look the
 * same in both states.
 */
internal val blackPalette = Palette(
    Color(0xFF000000), // black
    Color(0xFF000000) // black
)

internal val bluePalette = Palette(
    Color(0xFF1D1E23),
    Color(0xFF1D1E23)
)

private val greyOnWhitePalette = Palette(
    Color(0xFF100F15),
    Color(0xFFFFFFFF) // white
)

private val warmPalette = Palette(
    Color(0xFFF4F4F5),
    Color(0xFF2A2D3B)
)

private val whitePalette = Palette(
    Color(0xFFFFFFFF), // white
    Color(0xFF2A2D3B)
)

private val whiteAltPalette = Palette(
    Color(0xFFFFFFFF), // white
    Color(0xFF2A2D3B)
)

/**
 * Shared by materialColors' secondary roles, the default headerColor, primaryPalette and
 * TextColorPalette.linkColor, so a change here moves all of them together.
 */
internal val strongBluePalette = Palette(
    Color(0xFF0097FD),
    Color(0xFF0097FD)
)

private val darkGreyPalette = Palette(
    Color(0xFF100F15),
    Color(0xFF100F15)
)

private val orangePalette = Palette(
    Color(0xFFAAECF5),
    Color(0xFF085964)
)

private val navyPalette = Palette(
    Color(0xFF065225),
    Color(0xFF065225)
)

private val silverPalette = Palette(
    Color(0xFF6B4124),
    Color(0xFF6B4124)
)

private val mediumGreyPalette = Palette(
    Color(0xFF5A1E1E),
    Color(0xFF5A1E1E)
)

private val greenAccentPalette = Palette(
    Color(0xFFA3DAFE),
    Color(0xFF00426F)
)

private val whiteTextPalette = Palette(
    Color(0xFFFFFFFF), // white
    Color(0xFF1F1E2A)
)

/**
 * The top byte is alpha: 0x99 is 153 of 255, about 60% opaque, so content behind still shows
 * through.
 */
internal val translucentBlackPalette = Palette(
    Color(0x990C0C0C),
    Color(0x990C0C0C)
)

/**
 * The same RGB with two different alphas, 0x4D (about 30%) and 0x66 (40%), so the overlay is
 * stronger in one variant than in the other.
 */
private val translucentOverlayPalette = Palette(
    Color(0x4D8589A3),
    Color(0x668589A3)
)

private val semiTransparentPalette = Palette(
    Color(0x80100F15),
    Color(0xB3100F15)
)

private val whiteSolidPalette = Palette(
    Color(0xFFFFFFFF), // white
    Color(0xFFFFFFFF) // white
)

/**
 * Both variants have alpha 0x00, so they draw nothing whatever their RGB digits are.
 */
private val transparentPalette = Palette(
    Color(0x00FFFFFF),
    Color(0x00100F15)
)

/**
 * horizontalGradient spreads the stops across the drawn width from left to right. The first brush
 * fades from transparent, through 0xCC (about 80%) white at 30% of the width, to opaque white. The
 * second holds one colour over the first 30% and then blends to black.
 */
internal val blueGradient = PaletteGradient(
    Brush.horizontalGradient(
        0f to Color(0x00FFFFFF), // transparent
        0.3f to Color(0xCCFFFFFF),
        1f to Color(0xFFFFFFFF) // white
    ),
    Brush.horizontalGradient(
        0.0f to Color(0xFF1D1E23),
        0.3f to Color(0xFF1D1E23),
        1.0f to Color(0xFF000000) // black
    )
)

/**
 * With only two stops, each brush blends evenly across the full width and has no held segment.
 */
internal val blackBlueGradient = PaletteGradient(
    Brush.horizontalGradient(
        0f to Color(0x00FFFFFF), // transparent
        1f to Color(0xFFFFFFFF) // white
    ),
    Brush.horizontalGradient(
        0.0f to Color(0xFF000000), // black
        1.0f to Color(0xFF1D1E23)
    )
)

internal val tealPalette = Palette(
    Color(0xFF1B1C22),
    Color(0xFFFFFFFF) // white
)

internal val lightGreyPalette = Palette(
    Color(0xFF9194A4),
    Color(0xFF9194A4)
)

internal val mediumDarkGreyPalette = Palette(
    Color(0xFF5D6070),
    Color(0xFF5D6070)
)

internal val brightBluePalette = Palette(
    Color(0xFF0097FD),
    Color(0xFF0097FD)
)

internal val paleGreyPalette = Palette(
    Color(0xFFE14C4C),
    Color(0xFFE14C4C)
)

private val dimBluePalette = Palette(
    Color(0xFF085964),
    Color(0xFF77E1EF)
)

private val deepGreenPalette = Palette(
    Color(0xFF0D6024),
    Color(0xFFAEF2C1)
)

private val greenGreyPalette = Palette(
    Color(0xFF00426F),
    Color(0xFFA3DAFE)
)

private val dustyRosePalette = Palette(
    Color(0xFF6E5519),
    Color(0xFFFDDB8D)
)

private val pinkGreyPalette = Palette(
    Color(0xFF6E1F24),
    Color(0xFFFD959B)
)

private val whiteBasePalette = Palette(
    Color(0xFFFFFFFF), // white
    Color(0xFFFFFFFF) // white
)

private val slateGreyPalette = Palette(
    Color(0xFF1F1E2A),
    Color(0xFF1F1E2A)
)

private val whiteFillPalette = Palette(
    Color(0xFFFFFFFF), // white
    Color(0xFFFFFFFF) // white
)

private val whiteDarkPalette = Palette(
    Color(0xFFFFFFFF), // white
    Color(0xFF100F15)
)

private val pureBluePalette = Palette(
    Color(0xFF0097FD),
    Color(0xFF0097FD)
)

private val steelBluePalette = Palette(
    Color(0xFF0FA4B9),
    Color(0xFF12CAE3)
)

internal val oceanBluePalette = Palette(
    Color(0xFF0FCE8D),
    Color(0xFF0FCE8D)
)

internal val softGreyPalette = Palette(
    Color(0xFFEEB84F),
    Color(0xFFEEB84F)
)

internal val peachPalette = Palette(
    Color(0xFFCC3942),
    Color(0xFFFB4651)
)

private val indigoPalette = Palette(
    Color(0xFF36ADFD),
    Color(0xFF0097FD)
)

private val charcoalPalette = Palette(
    Color(0xFF1F1E2A),
    Color(0xFF1F1E2A)
)

internal val graphitePalette = Palette(
    Color(0xFF2A2C33),
    Color(0xFF2A2C33)
)

internal val midnightPalette = Palette(
    Color(0xFF111314),
    Color(0xFF111314)
)

internal val slatePalette = Palette(
    Color(0xFF2C2E34),
    Color(0xFF2C2E34)
)

/**
 * Secondary (muted) text and icons.
 */
internal val mutedPalette = Palette(
    Color(0xFF8E9099),
    Color(0xFF8E9099)
)

/**
 * Primary (brand) text, the same blue as strongBluePalette.
 */
internal val primaryPalette = strongBluePalette

/**
 * Color.Unspecified in both variants leaves the choice to the consumer; Compose APIs typically
 * read it as "use the default".
 */
internal val unspecifiedPalette = Palette(
    Color.Unspecified,
    Color.Unspecified
)

/**
 * Whether the light variant of each palette is used.
 */
private val isLightState = mutableStateOf(true)

/**
 * Material Colors built from the TBDS palettes.
 */
val materialColors = Colors(
    primary = resolveColor(bluePalette),
    primaryVariant = resolveColor(bluePalette),
    secondary = resolveColor(strongBluePalette),
    secondaryVariant = resolveColor(strongBluePalette),
    background = resolveColor(blackPalette),
    surface = resolveColor(bluePalette),
    error = resolveColor(mediumGreyPalette),
    onPrimary = resolveColor(tealPalette),
    onSecondary = resolveColor(tealPalette),
    onBackground = resolveColor(tealPalette),
    onSurface = resolveColor(tealPalette),
    onError = resolveColor(tealPalette),
    isLight = true
)

/**
 * TBDS colors to use in control and apply for theme.
 */
val LocalColors = staticCompositionLocalOf { createColors() }

/**
 * Creates an instance of colors to use when theme is applied and stores actual colors in
 * corresponding states to be visible in Composables.
 */
fun createColors(
    headerColor: Color = resolveColor(strongBluePalette),
    accentColor: Color = resolveColor(bluePalette),
    backgroundColor: Color = resolveColor(blackPalette),
    surfaceColor: Color = resolveColor(tealPalette),
    contentColor: Color = resolveColor(lightGreyPalette),
    borderColor: Color = resolveColor(mediumDarkGreyPalette),
    errorColor: Color = resolveColor(softGreyPalette)
): ColorsTBDS {
    // Default arguments are evaluated on each call, so a call made after the flag changes gets
    // that state's variants. Arguments that are passed in are used as given.
    return ColorsTBDS(
        headerColor = headerColor,
        accentColor = accentColor,
        backgroundColor = backgroundColor,
        surfaceColor = surfaceColor,
        contentColor = contentColor,
        borderColor = borderColor,
        errorColor = errorColor
    )
}

/**
 * Resolves the palette's color for the current light/dark state.
 */
fun resolveColor(palette: Palette): Color =
    if (isLightState.value) palette.foregroundColor
    else palette.backgroundColor

/**
 * This extension and the top-level resolveColor(Palette) would compile to the same static JVM
 * method in this file's class. The separate JVM name avoids that clash, while Kotlin callers can
 * still use either form.
 */
@JvmName("resolvePaletteColor")
fun Palette.resolveColor(): Color = resolveColor(this)

/**
 * Resolves the gradient's brush for the current light/dark state.
 */
fun resolveGradient(gradient: PaletteGradient): Brush =
    if (isLightState.value) gradient.endBrush else gradient.startBrush

/**
 * The colors that text formatting reads outside composition, for the current light/dark state.
 */
class TextColorPalette {
    /**
     * This is a getter, not a stored value, so each read resolves against the flag at that moment.
     * Outside composition nothing is subscribed, so callers must read it again to see a change.
     */
    val linkColor: Color get() = resolveColor(strongBluePalette)
}

/**
 * A single shared instance; it holds no state of its own.
 */
val colorPalette = TextColorPalette()
