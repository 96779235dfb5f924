/*
 * Lists the two capture modes that an autocapture setting can take.
 */
package com.bribetra.dot.core.autocapture

enum class CaptureMode {
    AUTO_CAPTURE,
    WAIT_FOR_REQUEST
}
