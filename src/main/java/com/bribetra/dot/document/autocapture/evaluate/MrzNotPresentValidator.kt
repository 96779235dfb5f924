/*
 * Decides whether a frame's MRZ looks present by passing the recognized raw lines to a line-count
 * rule, which by default is an MrzLineLengthChecker.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.autocapture.MrzLineLengthChecker
import com.bribetra.dot.autocapture.MrzLineLengthRule
import strings.NativeReporter

class MrzNotPresentValidator(
    private val isMrzPresent: MrzLineLengthRule = MrzLineLengthChecker()
) : DocumentAutoCaptureDetectionValidator {
    override val identifier = NativeReporter.getString(62384)
    override val dependencyIdentifiers = emptySet<String>()

    override fun validate(parameters: DocumentAutoCaptureFrameParameters): Boolean {
        // Unlike the other validators here, a missing MRZ result throws IllegalArgumentException
        // instead of returning a failed check.
        if (parameters.mrzRecognitionResult == null) {
            throw IllegalArgumentException(NativeReporter.getString(62385))
        }

        val rawMrzLines = parameters.mrzRecognitionResult.rawLines
        return isMrzPresent.hasExpectedLineCount(rawMrzLines)
    }
}
