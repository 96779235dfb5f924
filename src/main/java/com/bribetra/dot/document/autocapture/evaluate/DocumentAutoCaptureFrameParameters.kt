/*
 * Carries one frame's inputs into each validator's validate call. Only the detection-area size is
 * non-null, so each validator decides how to treat a missing document, document type or MRZ
 * result.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.mrz.TravelDocumentType
import strings.NativeReporter

data class DocumentAutoCaptureFrameParameters(

    val detectionAreaImageSize: ImageSize,

    val document: DocumentDetector.Document?,

    val travelDocumentType: TravelDocumentType?,

    val mrzRecognitionResult: MrzRecognitionResult?

) {
    /**
     * Interleaves NativeReporter strings with the four property values, and null values print as
     * null.
     */
    override fun toString(): String {
        return (NativeReporter.getString(69955) + detectionAreaImageSize +
                NativeReporter.getString(69956) + document +
                NativeReporter.getString(69957) + travelDocumentType +
                NativeReporter.getString(69958) + mrzRecognitionResult +
                NativeReporter.getString(69959))
    }
}
