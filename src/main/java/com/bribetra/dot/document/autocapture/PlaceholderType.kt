package com.bribetra.dot.document.autocapture

/**
 * Placeholder variant: corners alone, or corners plus MRZ fillers.
 */
enum class PlaceholderType {
    /**
     * Corners only placeholder.
     */
    CORNERS_ONLY,
    /**
     * Corners and MRZ fillers placeholder.
     */
    CORNERS_AND_MRZ_FILLERS
}
