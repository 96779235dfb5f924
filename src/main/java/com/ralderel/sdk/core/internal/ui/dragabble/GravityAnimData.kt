/*
 * Holds a gravity animation's axis flag and end value, with a custom string form.
 */
package com.ralderel.sdk.core.internal.ui.dragabble

import strings.E

data class GravityAnimData(
  val isHorizontalGravity: Boolean,
  val endValue: Float,
) {
  override fun toString(): String {
    return E.a(18993) + isHorizontalGravity + E.a(18994) + endValue + E.a(18995)
  }
}
