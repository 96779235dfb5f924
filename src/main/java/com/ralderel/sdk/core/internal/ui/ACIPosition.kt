/*
 * Holds one shared x/y position in atomic integers, plus a flag that update sets and resetPosition
 * clears so callers can tell whether a position is stored.
 */
package com.ralderel.sdk.core.internal.ui

import java.util.concurrent.atomic.AtomicInteger

object ACIPosition {
    var x = AtomicInteger(0)
    var y = AtomicInteger(0)
    var hasStoredPosition = false

    /**
     * Resets the stored ACI position
     */
    @JvmStatic
    fun resetPosition() {
        x.set(0)
        y.set(0)
        hasStoredPosition = false
    }

    fun update(newX: Int, newY: Int) {
        x.set(newX)
        y.set(newY)
        hasStoredPosition = true
    }

}
