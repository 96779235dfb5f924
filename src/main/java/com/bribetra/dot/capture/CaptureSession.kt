package com.bribetra.dot.capture

/**
 * Dispatched when the capture session's configuration changes (a new preview size).
 */
internal data class CaptureSession(
    val result: CaptureConfig
) : CaptureMarker
