package com.bribetra.dot.document.autocapture

/**
 * Defines mrz validation behaviour.
 */
enum class MrzValidation {
    /**
     * No mrz validation
     */
    NONE,

    /**
     * Only validate mrz when present in document.
     */
    VALIDATE_IF_PRESENT,

    /**
     * Always validate mrz.
     */
    VALIDATE_ALWAYS,
}
