/*
 * Holds four flags for which screen edges a widget touches; toString joins them with fixed string
 * pieces.
 */
package com.ralderel.sdk.core.internal.ui.dragabble

import strings.E

data class RelativeWidgetPositionData(
    val atTop: Boolean = false,
    val atBottom: Boolean = false,
    val atStart: Boolean = false,
    val atEnd: Boolean = false,
) {
    override fun toString() = E.a(65544) + atTop + E.a(65545) + atBottom + E.a(65546) + atStart + E.a(65547) + atEnd + E.a(65548)
}
