/*
 * Passes a frame only when a document was detected and its sharpness is at least a threshold that
 * must lie in [0, 1].
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.config.RangeValidator
import com.bribetra.dot.core.validation.IntervalDouble
import strings.E

class SharpnessTooLowValidator(
    private val threshold: Double = DEFAULT_THRESHOLD
) : DocumentAutoCaptureDetectionValidator {
    override val identifier = E.a(20385)
    override val dependencyIdentifiers = setOf(E.a(20386))

    /**
     * An out-of-range threshold fails at construction rather than during validation.
     */
    init {
        validateThreshold(threshold)
    }

    override fun validate(parameters: DocumentAutoCaptureFrameParameters): Boolean {
        // With no document the frame fails. The comparison is inclusive, so a sharpness of exactly
        // 0.65 passes with the default threshold.
        return parameters.document?.let {
            it.imageParameters.sharpness >= threshold
        } ?: false
    }

    companion object {
        const val DEFAULT_THRESHOLD = 0.65

        fun validateThreshold(threshold: Double) {
            RangeValidator.checkRange(threshold, IntervalDouble(0.0, 1.0))
        }
    }
}
