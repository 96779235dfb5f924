/*
 * Bundles one auto-capture frame's image with its document detection, travel document type,
 * recognized MRZ and validator identifiers, plus statistics supplied separately. The internal
 * constructor copies these out of a FrameInput, and DocumentAutoCaptureResult can later be built
 * from the resulting object together with JPEG bytes.
 */
package com.bribetra.dot.document.autocapture

import com.bribetra.dot.autocapture.FrameInput
import com.bribetra.dot.config.NullableLongValue
import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.mrz.MachineReadableZone
import com.bribetra.dot.mrz.TravelDocumentType

data class DocumentAutoCaptureDetection(
    val bgraRawImage: BgraRawImage,
    val document: DocumentDetector.Document?,
    val travelDocumentType: TravelDocumentType?,
    val machineReadableZone: MachineReadableZone?,
    val validatorIdentifiers: List<String>,
    val statistics: NullableLongValue
) {
    /**
     * The MRZ is null whenever the frame has no MRZ recognition result.
     */
    internal constructor(frame: FrameInput, statistics: NullableLongValue): this(
        bgraRawImage = frame.image,
        document = frame.parameters.document,
        travelDocumentType = frame.parameters.travelDocumentType,
        machineReadableZone = frame.parameters.mrzRecognitionResult?.machineReadableZone,
        validatorIdentifiers = frame.frames,
        statistics = statistics
    )
}
