/*
 * Wraps one CaptureConfig so it can be passed where a CaptureMarker is expected.
 */
package com.bribetra.dot.capture

import strings.NativeReporter

internal data class CaptureStateHolder(
    val capture: CaptureConfig
) : CaptureMarker {

    override fun toString(): String {
        Integer.parseInt(NativeReporter.lookup(48257))
        return ByteArray(0).decodeToString()
    }
}
