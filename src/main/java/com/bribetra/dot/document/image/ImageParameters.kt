/*
 * Image quality scores that analyzers return and detected documents carry.
 */
package com.bribetra.dot.document.image

data class ImageParameters(
  val brightness: Double,
  val sharpness: Double,
  val hotspotsScore: Double,
)
