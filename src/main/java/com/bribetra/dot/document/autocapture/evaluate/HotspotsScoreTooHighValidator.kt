/*
 * Passes a frame only when a document was detected and its hotspots score is at most a threshold.
 * The threshold defaults to 0.008 and is range-checked against 0.0 to 1.0 at construction.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.config.RangeValidator
import com.bribetra.dot.core.validation.IntervalDouble
import strings.NativeReporter

class HotspotsScoreTooHighValidator(
    private val threshold: Double = DEFAULT_THRESHOLD
) : DocumentAutoCaptureDetectionValidator {
    init {
        validateThreshold(threshold)
    }

    override val identifier = NativeReporter.getString(54245)
    /**
     * Declares one dependency identifier, fetched from NativeReporter.
     */
    override val dependencyIdentifiers = setOf(NativeReporter.getString(54246))

    override fun validate(parameters: DocumentAutoCaptureFrameParameters): Boolean {
        val detectedDocument = parameters.document
        // The upper bound is inclusive: with the default, 0.008 passes and 0.009 fails, and a null
        // document fails.
        return detectedDocument != null && detectedDocument.imageParameters.hotspotsScore <= threshold
    }

    companion object {
        const val DEFAULT_THRESHOLD = 0.008

        init {
            NativeReporter.registerClass(HotspotsScoreTooHighValidator::class.java, 1052)
        }

        fun validateThreshold(threshold: Double) =
            RangeValidator.checkRange(threshold, IntervalDouble(0.0, 1.0))
    }
}
