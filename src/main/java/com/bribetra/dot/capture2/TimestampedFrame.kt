package com.bribetra.dot.capture2

import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.image.BgrRawImage

/** A raw frame with timestamp and tilt angles. */
internal data class TimestampedFrame(
    val timestamp: Long,
    val image: BgrRawImage,
    val tilt: TiltAngles?
)
