/*
 * Reads the current theme colors and typography from LocalColors and LocalTypography, so these
 * getters work only inside composition.
 */
package sk.tb.ib.tatraandroid.tbds.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object TatraTheme {
    val colors: ColorsTBDS
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: TypographyTBDS
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
