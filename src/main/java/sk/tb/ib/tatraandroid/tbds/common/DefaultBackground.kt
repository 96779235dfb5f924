/*
 * Default BackgroundScope values: an opaque black rectangle with no border color, no scaling and a
 * 1 dp border width. color and shape stay reassignable after construction.
 */
package sk.tb.ib.tatraandroid.tbds.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data class DefaultBackground(
    override var color: Color = Color.Black,
    override var shape: Shape = RectangleShape,
    override val alpha: Float = 1.0f,
    override val borderColor: Color? = null,
    override val scale: Float = 1.0f,
    override val borderWidth: Dp = 1.0.dp
) : BackgroundScope
