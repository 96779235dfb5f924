/*
 * Runs one face auto-capture step for each camera frame and produces the output for that frame.
 * startSession passes the frame to AutoCaptureSession2.processFrame and reports any face that has
 * a position to the DetectionGate. It then runs liveness on a selected image, if there is one, and
 * returns the detection with its mapped phase. firstTimestamp, livenessResult and
 * validatorIdentifiers carry over between calls. So a liveness result, once made, appears in every
 * later output, and the 20000 timeout counts from the first frame seen. reset always throws, so
 * this state cannot be cleared through it.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.camera2.ImageData;
import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.commons.autocapture.DetectionPosition;
import com.bribetra.dot.face.commons.autocapture.Phase;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.liveness.magnifeye.MagnifEyeLivenessResult;
import com.bribetra.dot.facecapture.CapturePhaseKind;
import com.bribetra.dot.facecapture.DetectionGate;
import com.bribetra.dot.facecapture.DetectionSession;
import com.bribetra.dot.facecapture.FaceProcessor;
import com.bribetra.dot.facecapture.ProcessingSession;
import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.dot.serialization.EnvelopeProcessor;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import strings.NativeReporter;

public final class FaceAutoCaptureProcessor implements DetectionSession {
    /**
     * Kept from the constructor. The code shown here never reads it.
     */
    public final RecordingSession frameCounter;
    /**
     * Timestamp of the first frame passed to startSession. It stays null until then and is never
     * cleared.
     */
    public Long firstTimestamp;
    public final EnvelopeProcessor logger;
    /**
     * Latest liveness result. It is null until liveness first runs, and each later run overwrites
     * it.
     */
    public MagnifEyeLivenessResult livenessResult;
    public final JpegRawImageEncoder settings;
    public final CaptureProcessor analyzer;
    /**
     * Gives the ImageData passed to liveness, and its handler is switched to resultQueue once
     * liveness has run.
     */
    public final CaptureController session;
    /**
     * Empty until liveness runs, then a set holding just SelectedFaceKind.LIVENESS. It is returned
     * with every output.
     */
    public Set validatorIdentifiers;
    public final DetectionGate resultListener;
    /**
     * Turns each CapturedFrame into an AutoCaptureSnapshot2 holding the detection, the phase and
     * an optional selected frame.
     */
    public final AutoCaptureSession2 timeSource;

    public FaceAutoCaptureProcessor(CaptureController session, AutoCaptureSession2 timeSource, DetectionGate resultListener, RecordingSession recordingSession, JpegRawImageEncoder jpegRawImageEncoder, CaptureProcessor captureProcessor, EnvelopeProcessor envelopeProcessor) {
        // Each NativeReporter value read in this constructor must parse as an int. Otherwise
        // Integer.parseInt throws NumberFormatException and construction fails before any field is
        // set.
        int shift = Integer.parseInt(NativeReporter.get(32163));
        StringsKt.decodeToString(new byte[]{(byte) (shift - 14), (byte) (shift - 26), (byte) (shift - 20), (byte) (shift - 13),
                (byte) (shift - 18), (byte) (shift - 21), (byte) (shift - 54), (byte) (shift - 2), (byte) (shift - 22),
                (byte) (shift - 47), (byte) (shift - 18), (byte) (shift - 5), (byte) (shift - 22), (byte) (shift - 13),
                (byte) (shift - 22), (byte) (shift - 8), (byte) (shift - 8), (byte) (shift - 56), (byte) (shift - 12),
                (byte) (shift - 13), (byte) (shift - 7), (byte) (shift - 22), (byte) (shift - 3), (byte) (shift - 7)});
        int shift2 = Integer.parseInt(NativeReporter.get(32164));
        StringsKt.decodeToString(new byte[]{(byte) (shift2 + 43), (byte) (shift2 + 38), (byte) (shift2 + 40), (byte) (shift2 + 42),
                (byte) (shift2 + 6), (byte) (shift2 + 58), (byte) (shift2 + 57), (byte) (shift2 + 52), (byte) (shift2 + 8),
                (byte) (shift2 + 38), (byte) (shift2 + 53), (byte) (shift2 + 57), (byte) (shift2 + 58), (byte) (shift2 + 55),
                (byte) (shift2 + 42), (byte) (shift2 + 8), (byte) (shift2 + 52), (byte) (shift2 + 51), (byte) (shift2 + 57),
                (byte) (shift2 + 55), (byte) (shift2 + 52), (byte) (shift2 + 49), (byte) (shift2 + 49), (byte) (shift2 + 42),
                (byte) (shift2 + 55)});
        int shift3 = Integer.parseInt(NativeReporter.get(32165));
        StringsKt.decodeToString(new byte[]{(byte) (shift3 + 220), (byte) (shift3 + 212), (byte) (shift3 + 211),
                (byte) (shift3 + 216), (byte) (shift3 + 228), (byte) (shift3 + 220), (byte) (shift3 + 181),
                (byte) (shift3 + 208), (byte) (shift3 + 210), (byte) (shift3 + 212), (byte) (shift3 + 180),
                (byte) (shift3 + 229), (byte) (shift3 + 208), (byte) (shift3 + 219), (byte) (shift3 + 228),
                (byte) (shift3 + 208), (byte) (shift3 + 227), (byte) (shift3 + 222), (byte) (shift3 + 225)});
        int shift4 = Integer.parseInt(NativeReporter.get(32166));
        StringsKt.decodeToString(new byte[]{(byte) (shift4 + 7), (byte) (shift4 + 19), (byte) (shift4 + 17), (byte) (shift4 + 20),
                (byte) (shift4 + 22), (byte) (shift4 + 9), (byte) (shift4 + 23), (byte) (shift4 + 23), (byte) (shift4 + 9),
                (byte) (shift4 + 8), (byte) (shift4 - 19), (byte) (shift4 + 17), (byte) (shift4 + 5), (byte) (shift4 + 11),
                (byte) (shift4 + 9), (byte) (shift4 - 22), (byte) (shift4 + 5), (byte) (shift4 + 7), (byte) (shift4 + 24),
                (byte) (shift4 + 19), (byte) (shift4 + 22), (byte) (shift4 + 29)});
        int shift5 = Integer.parseInt(NativeReporter.get(32167));
        StringsKt.decodeToString(new byte[]{(byte) (shift5 - 5), (byte) (shift5 - 13), (byte) (shift5 + 2), (byte) (shift5 - 17),
                (byte) (shift5 - 14), (byte) (shift5 - 17), (byte) (shift5 + 2), (byte) (shift5 - 17), (byte) (shift5 - 32),
                (byte) (shift5 - 13), (byte) (shift5 - 15), (byte) (shift5 - 3), (byte) shift5, (byte) (shift5 - 14),
                (byte) (shift5 - 13), (byte) shift5});
        int shift6 = Integer.parseInt(NativeReporter.get(32168));
        StringsKt.decodeToString(new byte[]{(byte) (shift6 + 77), (byte) (shift6 + 89), (byte) (shift6 + 88), (byte) (shift6 + 94),
                (byte) (shift6 + 79), (byte) (shift6 + 88), (byte) (shift6 + 94), (byte) (shift6 + 48), (byte) (shift6 + 75),
                (byte) (shift6 + 77), (byte) (shift6 + 94), (byte) (shift6 + 89), (byte) (shift6 + 92), (byte) (shift6 + 99)});
        this.session = session;
        this.timeSource = timeSource;
        this.resultListener = resultListener;
        this.frameCounter = recordingSession;
        this.settings = jpegRawImageEncoder;
        this.analyzer = captureProcessor;
        this.logger = envelopeProcessor;
        // Starts with no identifiers, so outputs before the first liveness run carry an empty set.
        this.validatorIdentifiers = SetsKt.emptySet();
    }

    @Override
    public final ProcessingSession.AutoCaptureOutput startSession(ProcessingSession.CaptureRequest2 request) {
        int shift = Integer.parseInt(NativeReporter.get(32169));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 168), (byte) (shift + 150), (byte) (shift + 162),
                (byte) (shift + 165), (byte) (shift + 161), (byte) (shift + 154)});
        // The request image must be a BgrRawImage, or this cast throws ClassCastException. The
        // last CapturedFrame argument is always null here.
        AutoCaptureSnapshot2 autoCaptureSnapshot = this.timeSource.processFrame(new CapturedFrame(request.getTimestamp(), (BgrRawImage) request.getImage(), request.getTilt(), request.getCaptureResult(), null));
        FaceDetector.Face face = autoCaptureSnapshot.getDetection().getFace();
        // The gate is called only when a face was found and that face has a position. Frames
        // without one skip it.
        if (face != null) {
            DetectionPosition position = face.getPosition();
            if (position != null) {
                DetectionGate detectionGate = this.resultListener;
                BgrRawImage bgrRawImage = autoCaptureSnapshot.getDetection().getBgrRawImage();
                FaceDetector.Face detectedFace = autoCaptureSnapshot.getDetection().getFace();
                // Sends the detection image with its face, the validator identifiers from the
                // detection, and the face-size-to-shorter-side ratio.
                detectionGate.onResult(new FaceProcessor.ImageFacePair<>(bgrRawImage, detectedFace), autoCaptureSnapshot.getDetection().getValidatorIdentifiers(), position.getSizeToImageShorterSideRatio());
            }
        }
        final long timestamp = request.getTimestamp();
        // Only the first call sets this, so every later timeout check measures from that first
        // frame.
        if (this.firstTimestamp == null) {
            this.firstTimestamp = timestamp;
        }
        // Without a selected frame, the current image is used once 20000 has passed since the first frame.
        CapturedFrame2 frame = autoCaptureSnapshot.getFrame();
        BgrRawImage livenessImage;
        // Example: with the first frame at 1000 and no selected frame, a frame at 20999 gets no
        // liveness image, and a frame at 21000 uses the detection image. After that, every frame
        // without a selected frame runs liveness again.
        if (frame != null) {
            livenessImage = frame.getImage();
        } else if (timestamp - this.firstTimestamp >= 20000L) {
            livenessImage = autoCaptureSnapshot.getDetection().getBgrRawImage();
        } else {
            livenessImage = null;
        }
        if (livenessImage != null) {
            ImageData imageData = this.session.getImage();
            try {
                // runBlocking holds the calling thread until ProcessImageLambda2 finishes. Its
                // result replaces any earlier liveness result.
                this.livenessResult = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProcessImageLambda2(this, livenessImage, imageData));
            } catch (InterruptedException interrupted) {
                // Rethrows the InterruptedException unchanged. Java sees runBlocking as declaring
                // it as a checked exception.
                throw sneakyThrow(interrupted);
            }
            // Replaces the identifier set on each liveness run rather than adding to it.
            this.validatorIdentifiers = SetsKt.setOf(ProcessingSession.AutoCaptureOutput.SelectedFaceKind.LIVENESS);
            CaptureController controller = this.session;
            // Points the controller's handler at its own resultQueue after each liveness run.
            controller.setHandler(controller.resultQueue);
        }
        FaceAutoCaptureDetection detection = autoCaptureSnapshot.getDetection();
        Phase phase = autoCaptureSnapshot.getPhase();
        CapturePhaseKind phaseKind;
        // Only the two candidate phases are mapped. Any other Phase value throws
        // NoWhenBranchMatchedException.
        switch (phase) {
            case PRE_CANDIDATE_SELECTION:
                phaseKind = CapturePhaseKind.PRE_CANDIDATE_SELECTION;
                break;
            case CANDIDATE_SELECTION:
                phaseKind = CapturePhaseKind.CANDIDATE_SELECTION;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        MagnifEyeLivenessResult livenessResult = this.livenessResult;
        Set identifiers = this.validatorIdentifiers;
        // Uses the fields, not locals from this call, so a frame that ran no liveness still
        // returns the last stored result and identifiers.
        return new ProcessingSession.AutoCaptureOutput<>(detection, phaseKind, livenessResult, identifiers);
    }

    @Override
    public final void reset() {
        int shift = Integer.parseInt(NativeReporter.get(32170));
        String message = StringsKt.decodeToString(new byte[]{(byte) (shift + 117), (byte) (shift + 137), (byte) (shift + 134),
                (byte) (shift + 65), (byte) (shift + 132), (byte) (shift + 141), (byte) (shift + 144), (byte) (shift + 148),
                (byte) (shift + 134), (byte) (shift + 78),
                (byte) (shift + 150), (byte) (shift + 145), (byte) (shift + 65), (byte) (shift + 148), (byte) (shift + 149),
                (byte) (shift + 130), (byte) (shift + 149), (byte) (shift + 134), (byte) (shift + 65), (byte) (shift + 145),
                (byte) (shift + 137), (byte) (shift + 130), (byte) (shift + 148), (byte) (shift + 134), (byte) (shift + 65),
                (byte) (shift + 132), (byte) (shift + 130), (byte) (shift + 143), (byte) (shift + 65),
                (byte) (shift + 131), (byte) (shift + 134), (byte) (shift + 65), (byte) (shift + 148), (byte) (shift + 149),
                (byte) (shift + 130), (byte) (shift + 147), (byte) (shift + 149), (byte) (shift + 134), (byte) (shift + 133),
                (byte) (shift + 65), (byte) (shift + 144), (byte) (shift + 143), (byte) (shift + 141),
                (byte) (shift + 154), (byte) (shift + 65), (byte) (shift + 152), (byte) (shift + 137), (byte) (shift + 134),
                (byte) (shift + 143), (byte) (shift + 65), (byte) (shift + 149), (byte) (shift + 137), (byte) (shift + 134),
                (byte) (shift + 65), (byte) (shift + 132), (byte) (shift + 144), (byte) (shift + 143),
                (byte) (shift + 149), (byte) (shift + 147), (byte) (shift + 144), (byte) (shift + 141), (byte) (shift + 141),
                (byte) (shift + 134), (byte) (shift + 147), (byte) (shift + 65), (byte) (shift + 138), (byte) (shift + 148),
                (byte) (shift + 65), (byte) (shift + 138), (byte) (shift + 143), (byte) (shift + 65), (byte) (shift + 149),
                (byte) (shift + 137), (byte) (shift + 134), (byte) (shift + 65), (byte) (shift + 142),
                (byte) (shift + 138), (byte) (shift + 133), (byte) (shift + 133), (byte) (shift + 141), (byte) (shift + 134),
                (byte) (shift + 65), (byte) (shift + 145), (byte) (shift + 137), (byte) (shift + 130), (byte) (shift + 148),
                (byte) (shift + 134), (byte) (shift + 79)});
        throw new IllegalStateException(message);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the throwable passes through as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
