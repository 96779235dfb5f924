/*
 * Pairs a background and a foreground color, with equals, hashCode and toString written by hand so
 * that two palettes holding equal colors compare equal.
 */
package sk.tb.ib.tatraandroid.tbds.theme

import androidx.compose.ui.graphics.Color
import strings.E

class Palette(
    val backgroundColor: Color,
    val foregroundColor: Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Palette) return false
        return backgroundColor == other.backgroundColor &&
                foregroundColor == other.foregroundColor
    }

    /**
     * Multiplying the first hash by 31 makes the result order-dependent, so swapping the
     * background and foreground colors usually changes the hash.
     */
    override fun hashCode(): Int = backgroundColor.hashCode() * 31 +
            foregroundColor.hashCode()

    override fun toString(): String =
        "${E.a(69657)}${backgroundColor}${E.a(69658)}${
            foregroundColor
        }${E.a(69659)}"
}
