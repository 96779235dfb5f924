package sk.tb.ib.tatraandroid.tbds.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * How a background is drawn: its fill and shape, opacity, optional border and scale.
 */
interface BackgroundScope {
    var color: Color
    var shape: Shape
    val alpha: Float
    val borderColor: Color?
    val scale: Float
    val borderWidth: Dp
}
