/*
 * Wraps one double-precision rectangle for a face, compared by value.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.core.geometry.RectangleDouble

public data class FaceRegion(public val face: RectangleDouble)
