/*
 * Three fixed camera capture sizes, each with its own label string, plus a lookup that turns a
 * label back into the matching size.
 */
package com.ralderel.livekitmodule.internal.model

import strings.E

/**
 * Each object fixes its own dimensions; for example, Medium is 640 wide and 480 high.
 */
internal sealed class MobileCameraResolution(val width: Int, val height: Int) {
    object Low : MobileCameraResolution(width = 352, height = 288) {
        val label: String = E.a(64515)
    }

    object Medium : MobileCameraResolution(width = 640, height = 480) {
        val label: String = E.a(14238)
    }

    object High : MobileCameraResolution(width = 1280, height = 720) {
        val label: String = E.a(57411)
    }
}

// Unknown labels fall back to the medium resolution
internal fun fromString(value: String): MobileCameraResolution {
    // Matching is exact string equality against each label, tried in the order Low, Medium, High.
    return when (value) {
        MobileCameraResolution.Low.label -> MobileCameraResolution.Low
        MobileCameraResolution.Medium.label -> MobileCameraResolution.Medium
        MobileCameraResolution.High.label -> MobileCameraResolution.High
        else -> MobileCameraResolution.Medium
    }
}
