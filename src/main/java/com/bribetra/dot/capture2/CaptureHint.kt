package com.bribetra.dot.capture2

/** A hint the smile liveness analyzer reports once, when its validator has held long enough. */
enum class CaptureHint {
    FACE_PRESENCE_LOST,
}
