/*
 * Pairs a travel document type with candidate strings; only module-internal code can construct it.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.mrz.TravelDocumentType

data class TravelDocumentSelection internal constructor(
    @JvmField val documentType: TravelDocumentType,
    /**
     * Travel document candidates
     */
    @JvmField val candidates: List<String>,
)
