/*
 * Maps each of four screen corners to whether it sits on the start side. It also maps each corner
 * to a RelativeWidgetPositionData with one vertical flag and one horizontal flag set, so a widget
 * can be placed by corner.
 */
package com.ralderel.sdk.core.internal.model

import com.ralderel.sdk.core.internal.ui.dragabble.RelativeWidgetPositionData

enum class MobileIndicatorPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT;

    val isStart: Boolean
        get() = when (this) {
            TOP_LEFT -> true
            TOP_RIGHT -> false
            BOTTOM_RIGHT -> false
            BOTTOM_LEFT -> true
        }

    /**
     * Only two flags are named per corner; every other flag keeps its constructor default.
     */
    fun parseRelativePositionData(): RelativeWidgetPositionData {
        return when (this) {
            TOP_LEFT -> RelativeWidgetPositionData(atTop = true, atStart = true)
            TOP_RIGHT -> RelativeWidgetPositionData(atTop = true, atEnd = true)
            BOTTOM_RIGHT -> RelativeWidgetPositionData(atBottom = true, atEnd = true)
            BOTTOM_LEFT -> RelativeWidgetPositionData(atBottom = true, atStart = true)
        }
    }
}
