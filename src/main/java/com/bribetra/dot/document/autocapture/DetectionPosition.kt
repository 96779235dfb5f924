/*
 * Quadrilateral of a detected document's four corners, which can also be built from an
 * axis-aligned rectangle. rebaseTo re-expresses the corners relative to a given rectangle and
 * flipHorizontally mirrors each corner; both return new instances and leave this one unchanged.
 */
package com.bribetra.dot.document.autocapture

import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.core.geometry.RectangleDouble
import strings.E

data class DetectionPosition(
    val topLeft: PointDouble,
    val topRight: PointDouble,
    val bottomRight: PointDouble,
    val bottomLeft: PointDouble
) {
    constructor(rd: RectangleDouble) : this(
        PointDouble(rd.left, rd.top),
        PointDouble(rd.right, rd.top),
        PointDouble(rd.right, rd.bottom),
        PointDouble(rd.left, rd.bottom)
    )

    /**
     * Left and top coordinates subtract rectangle.left or rectangle.top, right and bottom ones
     * subtract 1 minus rectangle.right or rectangle.bottom, then each is divided by the width or
     * height; e.g. with left 0.1 and right 0.9, topLeft.x 0.3 becomes 0.2 over the width and
     * topRight.x 0.7 becomes 0.6 over it.
     */
    internal fun rebaseTo(rectangle: RectangleDouble): DetectionPosition = DetectionPosition(
        topLeft = PointDouble(
            x = (topLeft.x - rectangle.left) / rectangle.calculateWidth(),
            y = (topLeft.y - rectangle.top) / rectangle.calculateHeight()
        ),
        topRight = PointDouble(
            x = (topRight.x - (1 - rectangle.right)) / rectangle.calculateWidth(),
            y = (topRight.y - rectangle.top) / rectangle.calculateHeight()
        ),
        bottomRight = PointDouble(
            x = (bottomRight.x - (1 - rectangle.right)) / rectangle.calculateWidth(),
            y = (bottomRight.y - (1 - rectangle.bottom)) / rectangle.calculateHeight()
        ),
        bottomLeft = PointDouble(
            x = (bottomLeft.x - rectangle.left) / rectangle.calculateWidth(),
            y = (bottomLeft.y - (1 - rectangle.bottom)) / rectangle.calculateHeight()
        )
    )

    internal fun flipHorizontally(): DetectionPosition = DetectionPosition(
        topLeft = topLeft.flipHorizontally(),
        topRight = topRight.flipHorizontally(),
        bottomRight = bottomRight.flipHorizontally(),
        bottomLeft = bottomLeft.flipHorizontally()
    )

    /**
     * Interleaves E.a strings with the corners in declaration order.
     */
    override fun toString(): String {
        return E.a(9867) + topLeft + E.a(9868) + topRight + E.a(9869) + bottomRight + E.a(9870) + bottomLeft + E.a(9871)
    }
}
