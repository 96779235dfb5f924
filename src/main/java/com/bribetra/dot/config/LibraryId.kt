package com.bribetra.dot.config

/**
 * Identifies a library of the SDK; a library's jobs run only while a library with its id is
 * initialized (see LibraryGuard).
 */
enum class LibraryId {
    FACE,
    DOCUMENT
}
