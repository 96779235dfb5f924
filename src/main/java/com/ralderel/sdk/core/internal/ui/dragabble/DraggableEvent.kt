/*
 * Drag events a draggable widget emits. They are a click that opens a modal with mutable animation
 * source data, a long press, or a drag start, step or end.
 */
package com.ralderel.sdk.core.internal.ui.dragabble

import android.graphics.Point
import com.ralderel.sdk.core.ui.RalderelAnimationData

sealed class DraggableEvent {
  sealed class Click: DraggableEvent() {
    class GoModal(var animSourceData: RalderelAnimationData): Click()
  }

  /**
   * The three drag events share coords and relativePosition through this base. A single match on
   * WithRelativeData reads both.
   */
  sealed class WithRelativeData(
    val coords: Point,
    val relativePosition: RelativeWidgetPositionData,
  ) : DraggableEvent() {
    class Dragging(
      coords: Point,
      relativePosition: RelativeWidgetPositionData,
    ) : WithRelativeData(coords, relativePosition)

    class DragStarted(
      coords: Point,
      relativePosition: RelativeWidgetPositionData,
    ) : WithRelativeData(coords, relativePosition)

    class DragEnded(
      coords: Point,
      relativePosition: RelativeWidgetPositionData,
    ) : WithRelativeData(coords, relativePosition)
  }

  object LongPress : DraggableEvent()
}
