/*
 * Holds a captured frame's image, detection, travel document type and MRZ together with encoded
 * content bytes. It is built either straight from a FrameInput or from a
 * DocumentAutoCaptureDetection. Equality and hashing are written by hand so that the byte array is
 * compared by its contents.
 */
package com.bribetra.dot.document.autocapture

import com.bribetra.dot.autocapture.FrameInput
import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.mrz.MachineReadableZone
import com.bribetra.dot.mrz.TravelDocumentType

data class DocumentAutoCaptureResult(
    val bgraRawImage: BgraRawImage,
    val document: DocumentDetector.Document?,
    val travelDocumentType: TravelDocumentType?,
    val machineReadableZone: MachineReadableZone?,
    val content: ByteArray
) {
    constructor(frame: FrameInput, jpegContent: ByteArray): this(
        bgraRawImage = frame.image,
        document = frame.parameters.document,
        travelDocumentType = frame.parameters.travelDocumentType,
        machineReadableZone = frame.parameters.mrzRecognitionResult?.machineReadableZone,
        content = jpegContent
    )

    /**
     * The detection's validator identifiers and statistics are not carried over.
     */
    constructor(detection: DocumentAutoCaptureDetection, jpegContent: ByteArray): this(
        bgraRawImage = detection.bgraRawImage,
        document = detection.document,
        travelDocumentType = detection.travelDocumentType,
        machineReadableZone = detection.machineReadableZone,
        content = jpegContent
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact runtime class match; a null other fails here.
        if (other?.javaClass != javaClass) return false

        other as DocumentAutoCaptureResult

        if (bgraRawImage != other.bgraRawImage) return false
        if (document != other.document) return false
        if (travelDocumentType != other.travelDocumentType) return false
        if (machineReadableZone != other.machineReadableZone) return false
        // Arrays compare by reference under ==, so contentEquals is used: two results holding
        // equal bytes in separate arrays are equal.
        if (!content.contentEquals(other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bgraRawImage.hashCode()
        // Null fields add 0, and each step multiplies the running hash by 31 before adding the
        // next field, covering the same fields that equals compares.
        result = 31 * result + (document?.hashCode() ?: 0)
        result = 31 * result + (travelDocumentType?.hashCode() ?: 0)
        result = 31 * result + (machineReadableZone?.hashCode() ?: 0)
        result = 31 * result + content.contentHashCode()
        return result
    }
}
