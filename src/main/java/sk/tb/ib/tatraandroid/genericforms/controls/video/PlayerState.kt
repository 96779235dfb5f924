/*
 * Serializable snapshot of the autoplay flag and playback position, which is passed to the
 * fullscreen activity.
 */
package sk.tb.ib.tatraandroid.genericforms.controls.video

import java.io.Serializable
import strings.E

data class PlayerState(
    val autoPlay: Boolean = false,
    val position: Long = 0,
) : Serializable {
    override fun toString(): String {
        return "${E.a(59957)}$autoPlay${E.a(59958)}$position${E.a(59959)}"
    }
}
