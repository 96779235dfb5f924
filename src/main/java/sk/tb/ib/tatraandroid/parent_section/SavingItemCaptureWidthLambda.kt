/*
 * Layout callback that takes an element's measured width in pixels, converts it to dp and writes
 * it as a plain float into a shared MutableState.
 */
package sk.tb.ib.tatraandroid.parent_section

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

/**
 * Pomocna lambda (funkcia), ktora ulozi sirku prvku v dp do stavu
 */
internal class SavingItemCaptureWidthLambda(
    private val density: Density,
    private val state: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        captureWidth(coordinates)
    }

    fun captureWidth(coordinates: LayoutCoordinates) {
        state.value = with(density) {
            // size.width is in pixels, and toDp divides it by the density, so 300 px at density
            // 2.0 stores 150f.
            coordinates.size.width.toDp().value
        }
    }
}
