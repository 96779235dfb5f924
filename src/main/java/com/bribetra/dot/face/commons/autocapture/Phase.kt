package com.bribetra.dot.face.commons.autocapture

/**
 * Face capture stage, either before or during candidate selection.
 */
enum class Phase {
    PRE_CANDIDATE_SELECTION,
    CANDIDATE_SELECTION
}
