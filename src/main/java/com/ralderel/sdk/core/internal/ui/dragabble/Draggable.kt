/*
 * Holds two drag tolerance constants and one animation duration, all zero.
 */
package com.ralderel.sdk.core.internal.ui.dragabble

internal object Draggable {
  const val DRAG_TOLERANCE: Int = 0
  const val DRAG_HORIZONTAL_TOLERANCE: Int = 0
  const val DURATION_MILLIS: Long = 0L
}
