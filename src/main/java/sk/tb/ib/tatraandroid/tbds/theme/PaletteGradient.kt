/*
 * Holds a start and end Brush. Equality and hashing are delegated to each Brush's own equals and
 * hashCode, so equality is only as precise as those implementations.
 */
package sk.tb.ib.tatraandroid.tbds.theme

import androidx.compose.ui.graphics.Brush
import strings.E

class PaletteGradient(
    val startBrush: Brush,
    val endBrush: Brush
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaletteGradient) return false
        return startBrush == other.startBrush && endBrush == other.endBrush
    }

    override fun hashCode(): Int {
        return startBrush.hashCode() * 31 + endBrush.hashCode()
    }

    override fun toString(): String {
        return "${E.a(63855)}$startBrush${E.a(63856)}$endBrush${E.a(63857)}"
    }
}
