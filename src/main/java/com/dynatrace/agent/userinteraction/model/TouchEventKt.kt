package com.dynatrace.agent.userinteraction.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlin.math.hypot

/**
 * Gets a filtered list of touch events with minimum distance between consecutive points.
 * Touch events that are too close to the last point are removed from the list.
 *
 * @param minDistance the minimum distance a new point must be from the last point
 * @return a new list with the filtered screen points
 */
internal fun List<TouchEvent>.filterByMinDistance(minDistance: Int = 100): List<TouchEvent> {
    if (isEmpty()) return emptyList()
    
    // Starts from every event and removes the points that are too close to the last kept point;
    // the first point is always kept.
    val toRemove = toMutableList()
    var lastPoint = first()
    
    // With minDistance 100 and points (0,0), (60,80), (0,150): the second is exactly 100 away and
    // is kept, and the third is about 92 from it and is removed.
    for (currentPoint in drop(1)) {
        val distance = hypot(
            (lastPoint.x - currentPoint.x).toDouble(),
            (lastPoint.y - currentPoint.y).toDouble()
        )
        
        if (distance >= minDistance) {
            lastPoint = currentPoint
        } else {
            // Remove point that is too close to the last one
            toRemove.remove(currentPoint)
        }
    }
    
    return toRemove
}

/**
 * Checks if a touch event is within the specified rectangle bounds.
 *
 * @param rect The rectangle bounds to check against
 * @return true if the event is within the rectangle, false otherwise
 */
internal fun isEventInRect(event: TouchEvent, rect: Rect): Boolean {
    // Compose Rect.contains includes the left and top edges but excludes the right and bottom
    // edges.
    return rect.contains(Offset(event.x, event.y))
}
