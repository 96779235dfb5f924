/*
 * Treats a frame as containing a document only when the detector returned one with confidence at
 * or above a minimum. The minimum defaults to 0.9 and is range-checked against 0.0 to 1.0 at
 * construction.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.config.RangeValidator
import com.bribetra.dot.core.validation.IntervalDouble
import strings.NativeReporter

class DocumentNotDetectedValidator(
    private val minConfidenceThreshold: Double = DEFAULT_THRESHOLD_MIN_CONFIDENCE
) : DocumentAutoCaptureDetectionValidator {
    init {

        validateMinConfidenceThreshold(minConfidenceThreshold)
    }

    override val identifier = NativeReporter.getString(36156)
    override val dependencyIdentifiers = emptySet<String>()

    override fun validate(parameters: DocumentAutoCaptureFrameParameters): Boolean {

        val detectedDocument = parameters.document

        // The bound is inclusive: with the default, confidence 0.9 passes and 0.89 fails, and a
        // missing document fails whatever the threshold.
        return detectedDocument != null && detectedDocument.confidence >= minConfidenceThreshold
    }

    companion object {
        const val DEFAULT_THRESHOLD_MIN_CONFIDENCE = 0.9

        init {
            NativeReporter.registerClass(DocumentNotDetectedValidator::class.java, 1228)
        }

        fun validateMinConfidenceThreshold(minConfidenceThreshold: Double) =
            RangeValidator.checkRange(minConfidenceThreshold, IntervalDouble(0.0, 1.0))
    }
}
