/*
 * Holds one toolbar action: an optional icon, a title shown as text or used as the icon's
 * description, a selected flag, and a click handler. The secondary constructors wrap a bitmap or
 * resource id into the matching ToolbarIcon.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.ui.graphics.ImageBitmap
import strings.E

data class ToolbarAction(
    val icon: ToolbarIcon?,
    val title: String,
    val selected: Boolean,
    val onClick: () -> Unit
) {
    /**
     * selected defaults to true, so an action built this way starts enabled.
     */
    constructor(
        bitmap: ImageBitmap,
        title: String = E.a(54670),
        selected: Boolean = true,
        onClick: () -> Unit
    ) : this(ToolbarIcon.Bitmap(bitmap), title, selected, onClick)

    constructor(
        resId: Int,
        title: String = E.a(54666),
        selected: Boolean = true,
        onClick: () -> Unit
    ) : this(ToolbarIcon.Resource(resId), title, selected, onClick)
}
