/*
 * Decides whether the MRZ recognized in a capture frame passes its check digits, as one detection
 * validator in document auto-capture. validate takes the frame's recognition result and first asks
 * the injected line-length rule whether the raw lines look like an MRZ. It then picks the TD1, TD2
 * or TD3 structure by the frame's travel document type. Every listed check digit of that structure
 * must be valid. It declares no dependency identifiers.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.autocapture.MrzLineLengthChecker
import com.bribetra.dot.autocapture.MrzLineLengthRule
import com.bribetra.dot.mrz.TravelDocumentType
import strings.E

class MrzNotValidValidator(
    private val isMrzPresent: MrzLineLengthRule = MrzLineLengthChecker()
) : DocumentAutoCaptureDetectionValidator {
    override val identifier = E.a(25850)
    override val dependencyIdentifiers = emptySet<String>()

    override fun validate(parameters: DocumentAutoCaptureFrameParameters): Boolean {
        // requireNotNull throws IllegalArgumentException when the frame carries no recognition
        // result, so callers must supply one before this runs.
        val mrzRecognitionResult = requireNotNull(parameters.mrzRecognitionResult) {
            E.a(25852)
        }

        // Without an MRZ there is nothing to validate.
        if (!isMrzPresent.hasExpectedLineCount(mrzRecognitionResult.rawLines)) {
            return true
        }

        // The lines had MRZ shape but no parsed zone exists, so the frame fails.
        val machineReadableZone = mrzRecognitionResult.machineReadableZone ?: return false

        // A missing document type fails the frame. When the zone lacks the structure for that
        // type, let yields null and the trailing ?: false turns it into a failure.
        return when (parameters.travelDocumentType ?: return false) {
            TravelDocumentType.TD1 -> machineReadableZone.td1?.let { td1 ->
                td1.compositeCheckDigit.isValid &&
                    td1.documentNumber.checkDigit.isValid &&
                    td1.dateOfBirth.checkDigit.isValid &&
                    td1.dateOfExpiry.checkDigit.isValid
            }

            TravelDocumentType.TD2 -> machineReadableZone.td2?.let { td2 ->
                td2.compositeCheckDigit.isValid &&
                    td2.documentNumber.checkDigit.isValid &&
                    td2.dateOfBirth.checkDigit.isValid &&
                    td2.dateOfExpiry.checkDigit.isValid
            }

            // TD3 adds the check digit of the personal number or optional data field to the four
            // checks shared with TD1 and TD2.
            TravelDocumentType.TD3 -> machineReadableZone.td3?.let { td3 ->
                td3.compositeCheckDigit.isValid &&
                    td3.passportNumber.checkDigit.isValid &&
                    td3.dateOfBirth.checkDigit.isValid &&
                    td3.dateOfExpiry.checkDigit.isValid &&
                    td3.personalNumberOrOtherOptionalData.checkDigit.isValid
            }
        } ?: false
    }
}
