package com.bribetra.dot.document.autocapture

/**
 * How strictly document auto-capture validates a frame: STRICT also requires the detected document
 * to fit the placeholder, STANDARD does not.
 */
enum class ValidationMode {
    STANDARD,
    STRICT
}
