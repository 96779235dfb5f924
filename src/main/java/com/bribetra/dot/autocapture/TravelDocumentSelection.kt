package com.bribetra.dot.autocapture

import com.bribetra.dot.mrz.TravelDocumentType
import java.util.ArrayList

/**
 * Only code inside this module can construct a selection; other modules only read it.
 */
data class TravelDocumentSelection internal constructor(
    val documentType: TravelDocumentType,
    /**
     * Travel document candidates
     */
    val candidates: ArrayList<TravelDocument>,
)
