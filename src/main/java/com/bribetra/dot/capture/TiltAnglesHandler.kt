/*
 * Lets FrameAnalyzer be passed as a (TiltAngles) -> Unit function; each call forwards the angles
 * unchanged.
 */
package com.bribetra.dot.capture

import com.bribetra.dot.core.geometry.TiltAngles

internal class TiltAnglesHandler(private val analyzer: FrameAnalyzer) : (TiltAngles) -> Unit {
  fun onTiltAngles(angles: TiltAngles) {
    analyzer.onTiltAngles(angles)
  }

  override fun invoke(angles: TiltAngles) {
    onTiltAngles(angles)
  }
}
