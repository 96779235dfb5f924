package com.bribetra.dot.autocapture

/**
 * Events that the document auto-capture state locks until the fragment has handled them.
 */
enum class CaptureEvent {
    READY,
    CAPTURED,
}
