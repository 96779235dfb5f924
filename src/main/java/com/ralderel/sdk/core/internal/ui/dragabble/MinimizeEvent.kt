/*
 * Carries the activate and atStart flags, with a custom toString.
 */
package com.ralderel.sdk.core.internal.ui.dragabble

import strings.E

data class MinimizeEvent(val activate: Boolean, val atStart: Boolean) {
  override fun toString() = E.a(51525) + activate + E.a(51526) + atStart + E.a(51527)
}
