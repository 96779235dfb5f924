/*
 * Sealed icon source for toolbar actions; only Resource accepts a custom tint, while Bitmap always
 * passes null.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap

sealed class ToolbarIcon(open val tint: Color? = null) {

    data class Resource(val resId: Int, override val tint: Color? = null) : ToolbarIcon(tint)

    data class Bitmap(val bitmap: ImageBitmap) : ToolbarIcon()
}
