/*
 * Accepts a frame only when a document was detected and its brightness is at least a threshold,
 * the reverse of the too-high check, range-checked against 0.0 to 1.0.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.config.RangeValidator
import com.bribetra.dot.core.validation.IntervalDouble
import strings.NativeReporter

class BrightnessTooLowValidator(
    private val threshold: Double = DEFAULT_THRESHOLD
) : DocumentAutoCaptureDetectionValidator {

    init {
        validateThreshold(threshold)
    }

    override val identifier = NativeReporter.getString(23950)
    override val dependencyIdentifiers = setOf(NativeReporter.getString(23951))

    override fun validate(parameters: DocumentAutoCaptureFrameParameters): Boolean {
        val detectedDocument = parameters.document
        // The lower bound is inclusive: with the default 0.25, brightness 0.25 passes and 0.24
        // fails, and a missing document always fails.
        return detectedDocument != null && detectedDocument.imageParameters.brightness >= threshold
    }

    companion object {
        const val DEFAULT_THRESHOLD = 0.25

        init {
            NativeReporter.registerClass(BrightnessTooLowValidator::class.java, 651)
        }

        fun validateThreshold(threshold: Double) =
            RangeValidator.checkRange(threshold, IntervalDouble(0.0, 1.0))
    }
}
