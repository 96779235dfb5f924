/*
 * Provides a debugging modifier that draws the element's own content first and then paints
 * optional overlays on top: a translucent fill, a rectangular outline and a label in the top-left
 * corner. A counter in remembered state is bumped by a SideEffect after each successful
 * composition, so by default the label shows how often the element has been composed. With
 * showText set, the label shows the element's width and height in dp instead.
 */
package sk.tb.ib.tatraandroid.tbds.common

import android.graphics.Paint
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common.rememberSaveableState
import strings.NativeReporter

/**
 * Debug overlay which counts recompositions of the element,
 * or shows its size, and optionally fills or outlines it.
 */
fun Modifier.debug(
    useSavedState: Boolean = true,
    fillEnabled: Boolean = false,
    fillColor: Color = Color.Yellow,
    fillAlpha: Float = 0.5f,
    strokeEnabled: Boolean = false,
    showText: Boolean = false,
    textColor: Color = Color.Red,
    textSize: Float = 50f
): Modifier = composed {
    var count by if (useSavedState) rememberSaveableState(0) else rememberMutableState(0)
    // Runs after every successful composition, so the label reads 1 after the first composition
    // and grows by one on each recomposition.
    SideEffect { count++ }
    drawWithContent {
        drawContent()
        // Both the fill and the stroke below reuse this one rectangle covering the full draw size.
        val outline = RectangleShape.createOutline(size, layoutDirection, this)

        if (fillEnabled) {
            drawOutline(
                outline = outline,
                color = fillColor.copy(alpha = fillAlpha),
                style = Fill
            )
        }
        // The stroke uses fillColor at full opacity with a 3 px width, and it is drawn whether or
        // not fillEnabled is set.
        if (strokeEnabled) {
            drawOutline(
                outline = outline,
                color = fillColor,
                style = Stroke(width = 3f)
            )
        }
        // Pixel sizes are converted to dp, so a 300 px wide element at density 2 shows 150.0.
        val text = if (showText)
            NativeReporter.string(25515) +
                    size.width.toDp().value +
                    NativeReporter.string(25516) +
                    size.height.toDp().value
        else count.toString()
        // A new platform Paint is built on every draw pass, and textSize is given in pixels.
        val paint = Paint().apply {
            setTextSize(textSize)
            color = textColor.toArgb()
        }
        // The y value is the text baseline, so text of the default size sits just inside the top
        // edge.
        drawContext.canvas.nativeCanvas.drawText(text, 10f, 45f, paint)
    }
}
