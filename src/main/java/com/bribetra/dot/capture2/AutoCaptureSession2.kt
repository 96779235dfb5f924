/*
 * Runs face auto-capture one frame at a time. processFrame analyzes each frame and counts a streak
 * of frames whose snapshot faces list is empty. When that streak reaches candidateThreshold, a
 * candidate window opens, and it ends in a selection once selectionDuration has passed. During the
 * window the best snapshot under candidateComparator is kept; on selection its face is refined and
 * processed into a CapturedFrame2. captureLastFrame forces the same processing on the latest frame
 * and needs at least one processFrame call first.
 */
package com.bribetra.dot.capture2

import android.content.Context
import com.bribetra.dot.camera2.FrameConverter
import com.bribetra.dot.camera2.ImageData
import com.bribetra.dot.camera2.JpegRawImageEncoder
import com.bribetra.dot.capture.CaptureProcessor
import com.bribetra.dot.capture.RecordingSession
import com.bribetra.dot.config.ElapsedTimeTracker
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.commons.autocapture.Phase
import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.BgrRawImage
import com.bribetra.dot.serialization.EnvelopeWrapper
import kotlinx.coroutines.runBlocking
import strings.NativeReporter

class AutoCaptureSession2(
    private val context: Context,
    private val candidateThreshold: Int,
    private val selectionDuration: Int,
    private val faceDetectionQuery: FaceDetectionQuery,
    private val frameAnalyzer: SessionFactory,
    internal val frameListener: RecordingSession?,
    private val candidateComparator: (FrameSnapshot, FrameSnapshot) -> Boolean,
    private val faceDetector: FaceDetectionConverter,
    internal val resultRecorder: JpegRawImageEncoder,
    internal val featureExtractor: CaptureProcessor,
    internal val timeline: EnvelopeWrapper,
    private val elapsedTimeTracker: ElapsedTimeTracker,
    private val frameConverter: FrameConverter
) : AutoCloseable {

    /**
     * One-based index of the last processed frame; candidateStartIndex and selectedIndex hold
     * values of this counter.
     */
    private var frameCount = 0
    private var lastTimestamp: Long? = null
    /**
     * Counts consecutive frames whose snapshot faces list was empty; any frame with a non-empty
     * list resets it to zero.
     */
    private var emptyFrameStreak = 0
    /**
     * Set once, on the frame where the streak first equals candidateThreshold, and never cleared;
     * non-null means the candidate-selection phase.
     */
    private var candidateStartIndex: Int? = null
    private var candidateStartTime: Long? = null
    /**
     * Set once, when the window has lasted selectionDuration; after that processFrame refuses
     * every further frame.
     */
    private var selectedIndex: Int? = null
    private var lastResult: CaptureFrame? = null
    /**
     * Best candidate so far, with its converted preview; for a positive threshold it is non-null
     * from the frame that opens the window onward, since that frame had an empty list.
     */
    private var pendingCandidate: ImageSource? = null

    fun processFrame(frame: CapturedFrame): AutoCaptureSnapshot2 {
        ModuleValidator.requireModules(ModuleGroup.BASE)
        // Fails with IllegalStateException once a frame has been selected; the message is built
        // only in that case, from a table offset by a looked-up base.
        check(selectedIndex == null) {
            val base = NativeReporter.lookup(69827).toInt()
            intArrayOf(
                88, 108, 105, 36, 106, 101, 103, 105, 36, 101, 121, 120, 115, 36, 103, 101, 116, 120, 121, 118,
                105, 36, 116, 118, 115, 103, 105, 119, 119, 36, 109, 119, 36, 101, 112, 118, 105, 101, 104, 125,
                36, 106, 109, 114, 109, 119, 108, 105, 104, 50
            ).map { (base + it).toByte() }.toByteArray().decodeToString()
        }
        elapsedTimeTracker.setTimestamp(frame.timestamp)
        frameListener?.initialize(context)
        // The analyzer turns timestamp, image and tilt into the snapshot that drives every later
        // step of this call.
        val snapshot = frameAnalyzer.create(FrameState(frame.timestamp, frame.image, frame.tilt))
        val proxy = frame.proxy
        frameCount++
        val timestamp = frame.timestamp
        lastTimestamp = timestamp
        if (snapshot.faces.isEmpty()) {
            emptyFrameStreak++
        } else {
            emptyFrameStreak = 0
        }
        // Equality rather than >= opens the window only at the exact streak count, e.g. threshold
        // 3 with empty lists on frames 1 to 3 opens it at frame 3 with that frame's timestamp.
        if (candidateStartIndex == null && emptyFrameStreak == candidateThreshold) {
            candidateStartIndex = frameCount
            candidateStartTime = lastTimestamp
        }
        val candidateStartMs = candidateStartTime
        val duration = candidateStartMs?.let { timestamp - it }
        // Example: window opened at 1000 and selectionDuration 500; a frame at 1400 gives 400 and
        // waits, one at 1500 gives 500 and is selected, in the frames' own timestamp units.
        if (selectedIndex == null && duration != null && duration >= selectionDuration) {
            selectedIndex = frameCount
        }
        lastResult = CaptureFrame(snapshot, proxy)
        if (snapshot.faces.isEmpty()) {
            val current = pendingCandidate
            // comparator(new, current) returning true makes the new snapshot replace the held one,
            // and the preview is converted only then.
            if (current == null || candidateComparator.invoke(snapshot, current.source)) {
                pendingCandidate = ImageSource(
                    snapshot,
                    proxy?.let { frameConverter.convert(it) }
                )
            }
        } else if (candidateStartIndex == null) {
            pendingCandidate = null
        }

        val reasonBase = NativeReporter.lookup(69826).toInt()
        val reason =
            intArrayOf(-41, -46, -44, -42, -16, -33, -32, -27, -16, -43, -42, -27, -42, -44, -27, -42, -43)
                .map { (reasonBase + it).toByte() }.toByteArray().decodeToString()
        // Every frame reaches the feature extractor with its raw bytes, capture result and
        // timestamp, plus a flag that is true when the decoded reason entry is absent from the
        // snapshot list.
        featureExtractor.accept(
            captureFrame =
                CaptureProcessor.CaptureFrame(
                    frame.image.bytes,
                    frame.captureResult,
                    reason !in snapshot.faces,
                    frame.timestamp
                )
        )

        val detection =
            FaceAutoCaptureDetection(snapshot, elapsedTimeTracker.getState())
        val phase =
            if (candidateStartIndex != null) {
                Phase.CANDIDATE_SELECTION
            } else {
                Phase.PRE_CANDIDATE_SELECTION
            }
        val capturedResult: CapturedFrame2? =
            selectedIndex
                ?.let {
                    // Non-null here for a positive threshold, by the rule on pendingCandidate.
                    val candidate = pendingCandidate!!
                    val candidateSnapshot = candidate.source
                    val preview = candidate.image
                    val image = candidateSnapshot.image
                    // With no detection the face stays null and processing runs on a null
                    // receiver; with one, attributes.face must be non-null.
                    val face =
                        candidateSnapshot.detection
                            ?.let { detection ->
                                faceDetector.refineFace(
                                    candidateSnapshot.attributes.face!!,
                                    detection,
                                    faceDetectionQuery
                                )
                            }
                    // Blocks the calling thread until the processing finishes, so the call that
                    // makes the selection returns later than the others.
                    runBlocking {
                        face.faceProcessing(
                            context = context,
                            image = image,
                            preview = preview
                        )
                    }
                }

        return AutoCaptureSnapshot2(
            detection = detection,
            phase = phase,
            frame = capturedResult
        )
    }

    /**
     * The capture of the last frame seen, as the analyzer takes it when the capture is forced: the
     * frame's face refined as a selected candidate's, then processed the same way.
     */
    fun captureLastFrame(): CapturedFrame2 {
        // Throws NullPointerException if processFrame has not been called yet.
        val last = lastResult!!
        val snapshot = last.session
        // The preview is converted here, at capture time, from the stored proxy.
        val preview = last.imageProxy?.let { frameConverter.convert(it) }
        val face =
            snapshot.detection?.let { detection ->
                faceDetector.refineFace(snapshot.attributes.face!!, detection, faceDetectionQuery)
            }
        return runBlocking { face.faceProcessing(context = context, image = snapshot.image, preview = preview) }
    }

    /**
     * The captured frame's content: the encoded image, the recording and the detection for the
     * preview, worked out side by side and wrapped together (FaceProcessingLambda).
     */
    private suspend fun FaceDetector.Face?.faceProcessing(
        context: Context,
        image: BgrRawImage,
        preview: ImageData?
    ): CapturedFrame2 = FaceProcessingLambda(this@AutoCaptureSession2, this, image, preview)()

    /**
     * Only the analyzer is closed by this method; the other collaborators are not.
     */
    override fun close() {
        frameAnalyzer.close()
    }
}
