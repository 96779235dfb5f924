package com.bribetra.dot.capture2

import com.bribetra.dot.core.geometry.RectangleDouble

/**
 * The part of the preview, relative to it, that the simple face capture detects in.
 */
data class DetectionRegion(val region: RectangleDouble)
