/*
 * Callback for drag gestures: onDrag reports a start point and a dragged point, and cancel is the
 * other signal.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.core.geometry.PointFloat;

public interface DragListener {
    void cancel();

    void onDrag(PointFloat initPoint, PointFloat draggedPoint);
}
