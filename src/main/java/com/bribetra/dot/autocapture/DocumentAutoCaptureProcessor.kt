/*
 * Runs document auto-capture one camera frame at a time. Each call crops the frame to the
 * session's detection area, detects a document, reads its MRZ, runs the session validators and
 * updates counters that track how long frames have stayed valid. Once enough consecutive valid
 * frames have been seen and the minimum duration has passed since then, the processor locks. On
 * that frame it analyses the sharpest valid candidate kept so far through ProcessFrameSuspend to
 * build the final result. Every frame before the lock is also forwarded to resultSink, and calls
 * after the lock throw, so one processor serves one capture.
 */
package com.bribetra.dot.autocapture

import android.content.Context

import com.bribetra.dot.camera2.FrameConverter
import com.bribetra.dot.camera2.JpegRawImageEncoder
import com.bribetra.dot.capture.CaptureProcessor
import com.bribetra.dot.capture.RecordingSession
import com.bribetra.dot.config.ElapsedTimeTracker
import com.bribetra.dot.config.LibraryGuard
import com.bribetra.dot.config.LibraryId
import com.bribetra.dot.config.RectangleAligner
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureController
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureDetection
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult
import com.bribetra.dot.document.autocapture.Phase
import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureDetectionValidator
import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureFrameParameters
import com.bribetra.dot.document.autocapture.evaluate.MrzRecognitionResult
import com.bribetra.dot.mrz.TravelDocumentType
import com.bribetra.dot.serialization.BytesCipher

import kotlinx.coroutines.runBlocking

import strings.NativeReporter

/**
 * stableFrameThreshold is the run of consecutive valid frames that marks stability;
 * minimumDuration is compared directly against differences of frame timestamps, in the timestamps'
 * own units.
 */
internal class DocumentAutoCaptureProcessor(
    val context: Context,
    val stableFrameThreshold: Int,
    val minimumDuration: Int,
    val documentPipeline: DocumentDetectionSession,
    val flashController: RecordingSession?,
    val imageConverter: JpegRawImageEncoder,
    val resultSink: CaptureProcessor,
    val cropper: BytesCipher,
    val cameraHandler: ElapsedTimeTracker,
    val bitmapLoader: FrameConverter,
) : AutoCloseable {
    /**
     * Counts processed frames starting at 1; firstStableFrame and lockFrameIndex store values of
     * this counter.
     */
    var frameCount = 0
    var lastTimestamp: Long? = null
    /**
     * Length of the current run of valid frames; any frame with entries in frameMetadata.frames
     * resets it to zero.
     */
    var consecutiveValidFrames = 0
    /**
     * Set only on the frame where the run first equals stableFrameThreshold and never cleared, so
     * later invalid frames do not undo stability.
     */
    var firstStableFrame: Int? = null
    var firstStableTimestamp: Long? = null
    /**
     * Once non-null, the processor is locked and processFrame rejects every further frame.
     */
    var lockFrameIndex: Int? = null
    /**
     * Sticky: keeps the last non-null type read from an MRZ and passes it to mrzReader as a hint
     * on later frames.
     */
    var documentType: TravelDocumentType? = null
    /**
     * Sharpest valid frame seen so far, together with the bitmap converted from its imageProxy, or
     * null when there is no proxy.
     */
    var lastCandidate: FramePair? = null

    fun processFrame(frame: CapturedFrame): DocumentAutoCaptureController.ProcessingResult {
        LibraryGuard.requireActive(LibraryId.DOCUMENT)
        // All work happens only before the lock; after it, control falls through to the exception
        // at the end.
        if (lockFrameIndex == null) {
            cameraHandler.setTimestamp(frame.timestampNanos)

            // The flash controller is initialized on every frame while it is present, not only on
            // the first.
            if (flashController != null) {
                flashController.initialize(context)
            }

            val session = documentPipeline
            val sourceImage = frame.image
            val croppedImage = session.frameSource.crop(sourceImage, session.rectangle)
            // Only the first detection is used, and the MRZ is read only when there is one.
            val document = session.detector.detect(croppedImage).firstOrNull()
            val mrzResult =
                if (document != null) {
                    session.mrzReader.read(croppedImage, document, documentType)
                } else {
                    null
                }
            val parameters = DocumentAutoCaptureFrameParameters(
                croppedImage.size,
                document,
                mrzResult?.travelDocumentType,
                if (mrzResult != null) {
                    MrzRecognitionResult(mrzResult.rawLines, mrzResult.machineReadableZone)
                } else {
                    null
                },
            )
            // Rebase the detected position onto the detection area of the full image
            val rebasedParameters =
                if (parameters.document != null) {
                    val fullArea = RectangleDouble(0.0, 0.0, 1.0, 1.0)
                    // A null session rectangle means the whole image, so the unit rectangle stands
                    // in for it.
                    val area = session.rectangle ?: fullArea
                    val rebaseArea = RectangleAligner.INSTANCE.alignRectangle(fullArea, area)
                    parameters.copy(
                        document = parameters.document!!.copy(
                            position = parameters.document!!.position.rebaseTo(rebaseArea),
                        ),
                    )
                } else {
                    parameters
                }
            val failedValidators = ArrayList<String>()
            // Validators receive the crop-relative parameters rather than the rebased ones; each
            // validator that fails adds its identifier to the list.
            for (validator in session.documentTypes.types as List<DocumentAutoCaptureDetectionValidator>) {
                if (!validator.validate(parameters)) {
                    failedValidators.add(validator.identifier)
                }
            }
            val frameMetadata = FrameInput(sourceImage, rebasedParameters, failedValidators)
            val timestamp = frame.timestampNanos
            val imageProxy = frame.imageProxy
            frameCount += 1
            lastTimestamp = timestamp

            // A frame counts as valid when frames is empty. With stableFrameThreshold 3, frame 1
            // invalid and frames 2 to 4 valid give a run of 1, 2 and then 3.
            if (frameMetadata.frames.isEmpty()) {
                consecutiveValidFrames += 1
            } else {
                consecutiveValidFrames = 0
            }

            // Continuing that example, the run reaches 3 on frame 4, so firstStableFrame becomes 4
            // and that frame's timestamp is recorded.
            if (firstStableFrame == null && consecutiveValidFrames == stableFrameThreshold) {
                firstStableFrame = frameCount
                firstStableTimestamp = lastTimestamp
            }

            // Measures the time since the first stable frame. This keeps counting through invalid
            // frames, because the anchor is never reset.
            val elapsedTimestamp = firstStableTimestamp?.let { lastTimestamp!! - it }
            if (lockFrameIndex == null && elapsedTimestamp != null && elapsedTimestamp >= minimumDuration) {
                lockFrameIndex = frameCount
            }

            val travelDocumentType = frameMetadata.parameters.travelDocumentType
            if (travelDocumentType != null) {
                documentType = travelDocumentType
            }

            if (frameMetadata.frames.isEmpty()) {
                val existingCandidate = lastCandidate
                // A strictly greater sharpness is required, so on a tie the earlier candidate
                // stays. Both sides use !!, so every valid frame must carry a detected document.
                if (existingCandidate == null ||
                    frameMetadata.parameters.document!!.imageParameters.sharpness >
                    existingCandidate.frame.parameters.document!!.imageParameters.sharpness
                ) {
                    val bitmap = if (imageProxy != null) bitmapLoader.convert(imageProxy) else null
                    lastCandidate = FramePair(
                        frame = frameMetadata,
                        metadata = bitmap,
                    )
                }
            } else if (firstStableFrame == null) {
                // An invalid frame discards the candidate only before stability; afterwards the
                // best candidate is kept despite invalid frames.
                lastCandidate = null
            }
            val image = frame.image.bytes
            val captureResult = frame.captureResult
            val keyOffset = NativeReporter.lookup(58259).toInt()
            // True unless the failure list contains one specific identifier, which is built at
            // runtime from bytes offset by a looked-up value.
            val hasDetectionIssue =
                !frameMetadata.frames.contains(
                    byteArrayOf(
                        (keyOffset + 38).toByte(), (keyOffset + 49).toByte(), (keyOffset + 37).toByte(),
                        (keyOffset + 55).toByte(), (keyOffset + 47).toByte(), (keyOffset + 39).toByte(),
                        (keyOffset + 48).toByte(), (keyOffset + 54).toByte(), (keyOffset + 65).toByte(),
                        (keyOffset + 48).toByte(), (keyOffset + 49).toByte(), (keyOffset + 54).toByte(),
                        (keyOffset + 65).toByte(), (keyOffset + 38).toByte(), (keyOffset + 39).toByte(),
                        (keyOffset + 54).toByte(), (keyOffset + 39).toByte(), (keyOffset + 37).toByte(),
                        (keyOffset + 54).toByte(), (keyOffset + 39).toByte(), (keyOffset + 38).toByte(),
                    ).decodeToString(),
                )
            val timestampNanos = frame.timestampNanos
            // Each frame processed before the lock is forwarded here, including the frame that
            // triggers the lock.
            resultSink.accept(
                CaptureProcessor.CaptureFrame(
                    image,
                    captureResult,
                    hasDetectionIssue,
                    timestampNanos,
                ),
            )

            // Read after setTimestamp was called for this frame, so the detection carries state as
            // of this frame.
            val timestamp1 = cameraHandler.state
            val detection = DocumentAutoCaptureDetection(frameMetadata, timestamp1)
            var result: DocumentAutoCaptureResult? = null

            // Switches to CANDIDATE_SELECTION from the first stable frame onward.
            val phase =
                if (firstStableFrame != null) {
                    Phase.CANDIDATE_SELECTION
                } else {
                    Phase.PRE_CANDIDATE_SELECTION
                }
            if (lockFrameIndex != null) {
                // Cannot be null here: the lock requires firstStableFrame, which is set only on a
                // valid frame that also sets a candidate, and candidates are never cleared after
                // stability.
                val candidate = lastCandidate!!
                val analysis =
                    runBlocking {
                        ProcessFrameSuspend(this@DocumentAutoCaptureProcessor, candidate.frame.image, candidate.metadata).run()
                    }
                result = DocumentAutoCaptureResult(candidate.frame, analysis)
            }
            return DocumentAutoCaptureController.ProcessingResult(
                detection = detection,
                phase = phase,
                result = result,
            )
        }
        // Reached only when processFrame is called after the lock; the message is assembled at
        // runtime from offset bytes.
        val messageOffset = NativeReporter.lookup(58260).toInt()
        throw IllegalStateException(
            byteArrayOf(
                (messageOffset + 199).toByte(), (messageOffset + 219).toByte(), (messageOffset + 216).toByte(),
                (messageOffset + 147).toByte(), (messageOffset + 215).toByte(), (messageOffset + 226).toByte(),
                (messageOffset + 214).toByte(), (messageOffset + 232).toByte(), (messageOffset + 224).toByte(),
                (messageOffset + 216).toByte(), (messageOffset + 225).toByte(), (messageOffset + 231).toByte(),
                (messageOffset + 147).toByte(), (messageOffset + 212).toByte(), (messageOffset + 232).toByte(),
                (messageOffset + 231).toByte(), (messageOffset + 226).toByte(), (messageOffset + 147).toByte(),
                (messageOffset + 214).toByte(), (messageOffset + 212).toByte(), (messageOffset + 227).toByte(),
                (messageOffset + 231).toByte(), (messageOffset + 232).toByte(), (messageOffset + 229).toByte(),
                (messageOffset + 216).toByte(), (messageOffset + 147).toByte(), (messageOffset + 227).toByte(),
                (messageOffset + 229).toByte(), (messageOffset + 226).toByte(), (messageOffset + 214).toByte(),
                (messageOffset + 216).toByte(), (messageOffset + 230).toByte(), (messageOffset + 230).toByte(),
                (messageOffset + 147).toByte(), (messageOffset + 220).toByte(), (messageOffset + 230).toByte(),
                (messageOffset + 147).toByte(), (messageOffset + 212).toByte(), (messageOffset + 223).toByte(),
                (messageOffset + 229).toByte(), (messageOffset + 216).toByte(), (messageOffset + 212).toByte(),
                (messageOffset + 215).toByte(), (messageOffset + 236).toByte(), (messageOffset + 147).toByte(),
                (messageOffset + 217).toByte(), (messageOffset + 220).toByte(), (messageOffset + 225).toByte(),
                (messageOffset + 220).toByte(), (messageOffset + 230).toByte(), (messageOffset + 219).toByte(),
                (messageOffset + 216).toByte(), (messageOffset + 215).toByte(), (messageOffset + 161).toByte(),
            ).decodeToString(),
        )
    }

    /**
     * Only the MRZ reader is released here.
     */
    override fun close() {
        documentPipeline.mrzReader.close()
    }
}
