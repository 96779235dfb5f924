/*
 * Declares two phases: pre-candidate selection and candidate selection.
 */
package com.bribetra.dot.document.autocapture

enum class Phase {
    PRE_CANDIDATE_SELECTION,
    CANDIDATE_SELECTION
}
