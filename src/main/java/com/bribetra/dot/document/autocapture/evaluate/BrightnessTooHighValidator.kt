/*
 * Accepts a frame only when a document was detected and its brightness does not exceed a
 * threshold, which is range-checked against 0.0 to 1.0 at construction.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.config.RangeValidator
import com.bribetra.dot.core.validation.IntervalDouble
import strings.NativeReporter

class BrightnessTooHighValidator(
    private val threshold: Double = DEFAULT_THRESHOLD
) : DocumentAutoCaptureDetectionValidator {

    init {
        validateThreshold(threshold)
    }

    override val identifier = NativeReporter.getString(21725)
    /**
     * Declares one dependency identifier, fetched from NativeReporter in the same way as
     * identifier.
     */
    override val dependencyIdentifiers = setOf(NativeReporter.getString(21726))

    override fun validate(parameters: DocumentAutoCaptureFrameParameters): Boolean {
        val detectedDocument = parameters.document
        // Equality passes: with the default 0.9, brightness 0.9 is accepted and 0.91 rejected, and
        // a null document always fails.
        return detectedDocument != null && detectedDocument.imageParameters.brightness <= threshold
    }

    companion object {
        const val DEFAULT_THRESHOLD = 0.9

        init {
            NativeReporter.registerClass(BrightnessTooHighValidator::class.java, 1414)
        }

        fun validateThreshold(threshold: Double) =
            RangeValidator.checkRange(threshold, IntervalDouble(0.0, 1.0))
    }
}
