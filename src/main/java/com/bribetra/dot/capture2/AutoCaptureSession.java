/*
 * Turns each camera frame into an AutoCaptureState by wrapping it as a CapturedFrame and passing
 * it to a lazily built AutoCaptureSession2 engine. It also records whether a particular validator
 * identifier is present, and runs a blocking image-processing step once the engine selects a
 * candidate frame or enough time has passed since the first frame. firstTimestamp,
 * validatorPassed, smileLivenessResult and events persist between process calls, so one instance
 * serves one capture run. close releases the engine only if process ever created it.
 */
package com.bribetra.dot.capture2;

import android.hardware.camera2.TotalCaptureResult;

import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.core.geometry.TiltAngles;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.commons.autocapture.Phase;
import com.bribetra.dot.face.liveness.smile.SmileLivenessResult;
import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.dot.camera2.ImageData;
import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.serialization.CipherAdapter;

import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import strings.NativeReporter;

public final class AutoCaptureSession implements FrameProcessor {
    /**
     * Timestamp of the first processed frame; null until process runs, then fixed for the session
     * and used as the start of the fallback wait.
     */
    public Long firstTimestamp;
    /**
     * Latches to true the first time the validator identifier appears and is never reset, so the
     * detection event is emitted once per session.
     */
    public boolean validatorPassed;
    /**
     * Most recent smile liveness result; stays null until an image is processed and is then
     * repeated in every later returned state.
     */
    public SmileLivenessResult smileLivenessResult;
    public final FaceCaptureSession faceCaptureSession;
    public final NoOp noOp;
    public final FaceDetectionConverter faceDetectionConverter;
    public final RecordingSession recordingSession;
    public final TimeSegmentTracker timeSegmentTracker;
    public final JpegRawImageEncoder jpegRawImageEncoder;
    public final CaptureProcessor captureProcessor;
    public final CipherAdapter cipherAdapter;
    /**
     * Holds the AutoCaptureSession2 engine, built by DetectionLambda on the first getValue call
     * rather than in the constructor.
     */
    public final Lazy engine;
    /**
     * Events for the most recent frame only; process replaces this set on every call.
     */
    public Set events;

    public AutoCaptureSession(FaceCaptureSession faceCaptureSession, FaceDetectionConverter faceDetectionConverter,
            RecordingSession recordingSession, TimeSegmentTracker timeSegmentTracker,
            JpegRawImageEncoder jpegRawImageEncoder, CaptureProcessor captureProcessor, CipherAdapter cipherAdapter) {
        NoOp noOp = new NoOp();
        int base = Integer.parseInt(NativeReporter.get(64219));
        StringsKt.decodeToString(new byte[]{(byte) (base + 41), (byte) (base + 35), (byte) (base + 31),
                (byte) (base + 34), (byte) (base + 27), (byte) (base + 2), (byte) (base + 31), (byte) (base + 44),
                (byte) (base + 27), (byte) (base + 36), (byte) (base + 27), (byte) (base + 41), (byte) (base + 41),
                (byte) (base - 7), (byte) (base + 37), (byte) (base + 36), (byte) (base + 42), (byte) (base + 27),
                (byte) (base + 46), (byte) (base + 42)});
        base = Integer.parseInt(NativeReporter.get(64220));
        StringsKt.decodeToString(new byte[]{(byte) (base - 15), (byte) base, (byte) (base - 13), (byte) (base - 17),
                (byte) (base + 2), (byte) (base - 13), (byte) (base - 44), (byte) (base - 17), (byte) (base - 15),
                (byte) (base - 13), (byte) (base - 49), (byte) (base + 3), (byte) (base + 2), (byte) (base - 3),
                (byte) (base - 47), (byte) (base - 17), (byte) (base - 2), (byte) (base + 2), (byte) (base + 3),
                (byte) base, (byte) (base - 13), (byte) (base - 47), (byte) (base - 3), (byte) (base - 4),
                (byte) (base + 2), (byte) base, (byte) (base - 3), (byte) (base - 6), (byte) (base - 6),
                (byte) (base - 13), (byte) base});
        base = Integer.parseInt(NativeReporter.get(64221));
        StringsKt.decodeToString(new byte[]{(byte) (base - 24), (byte) (base - 23), (byte) (base - 8),
                (byte) (base - 23), (byte) (base - 25), (byte) (base - 8), (byte) (base - 13), (byte) (base - 10),
                (byte) (base - 54), (byte) (base - 27), (byte) (base - 25), (byte) (base - 23), (byte) (base - 54),
                (byte) (base - 27), (byte) (base - 25), (byte) (base - 8), (byte) (base - 13), (byte) (base - 10),
                (byte) (base - 3)});
        base = Integer.parseInt(NativeReporter.get(64222));
        StringsKt.decodeToString(new byte[]{(byte) (base + 67), (byte) (base + 68), (byte) (base + 49),
                (byte) (base + 68), (byte) (base + 57), (byte) (base + 67), (byte) (base + 68), (byte) (base + 57),
                (byte) (base + 51), (byte) (base + 67), (byte) (base + 34), (byte) (base + 53), (byte) (base + 51),
                (byte) (base + 63), (byte) (base + 66), (byte) (base + 52), (byte) (base + 53), (byte) (base + 66)});
        base = Integer.parseInt(NativeReporter.get(64223));
        StringsKt.decodeToString(new byte[]{(byte) (base + 53), (byte) (base + 65), (byte) (base + 63),
                (byte) (base + 66), (byte) (base + 68), (byte) (base + 55), (byte) (base + 69), (byte) (base + 69),
                (byte) (base + 55), (byte) (base + 54), (byte) (27 + base), (byte) (base + 63), (byte) (base + 51),
                (byte) (base + 57), (byte) (base + 55), (byte) (base + 24), (byte) (base + 51), (byte) (base + 53),
                (byte) (base + 70), (byte) (base + 65), (byte) (base + 68), (byte) (base + 75)});
        base = Integer.parseInt(NativeReporter.get(64224));
        StringsKt.decodeToString(new byte[]{(byte) (base + 9), (byte) (base + 1), (byte) (base + 16),
                (byte) (base - 3), (byte) base, (byte) (base - 3), (byte) (base + 16), (byte) (base - 3),
                (byte) (base - 18), (byte) (base + 1), (byte) (base - 1), (byte) (base + 11), (byte) (base + 14),
                (byte) base, (byte) (base + 1), (byte) (base + 14)});
        base = Integer.parseInt(NativeReporter.get(64225));
        StringsKt.decodeToString(new byte[]{(byte) (base + 165), (byte) (base + 177), (byte) (base + 176),
                (byte) (base + 182), (byte) (base + 167), (byte) (base + 176), (byte) (base + 182),
                (byte) (base + 136), (byte) (base + 163), (byte) (base + 165), (byte) (base + 182),
                (byte) (base + 177), (byte) (base + 180), (byte) (base + 187)});
        this.faceCaptureSession = faceCaptureSession;
        this.noOp = noOp;
        this.faceDetectionConverter = faceDetectionConverter;
        this.recordingSession = recordingSession;
        this.timeSegmentTracker = timeSegmentTracker;
        this.jpegRawImageEncoder = jpegRawImageEncoder;
        this.captureProcessor = captureProcessor;
        this.cipherAdapter = cipherAdapter;
        // DetectionLambda receives this session, so the engine is created from the fields assigned
        // above when process first reads it.
        engine = LazyKt.lazy(new DetectionLambda(this));
        events = SetsKt.emptySet();
    }

    @Override
    public final AutoCaptureState process(CameraFrameSnapshot cameraFrameSnapshot) {
        Integer.parseInt(NativeReporter.get(64226));
        StringsKt.decodeToString(new byte[]{});
        long timestamp = cameraFrameSnapshot.getTimestamp();
        BgrRawImage image = cameraFrameSnapshot.getImage();
        TiltAngles tiltAngles = cameraFrameSnapshot.getTiltAngles();
        TotalCaptureResult captureResult = cameraFrameSnapshot.getCaptureResult();
        // Copies the snapshot's timestamp, image, tilt angles and capture result into the engine's
        // input type.
        CapturedFrame input = new CapturedFrame(timestamp, image, tiltAngles, captureResult, null);
        // The first call here builds the engine; later calls reuse the same instance.
        AutoCaptureSnapshot2 result = ((AutoCaptureSession2) engine.getValue()).processFrame(input);
        long frameTimestamp = cameraFrameSnapshot.getTimestamp();
        // Set only on the first frame; later frames measure elapsed time against it.
        if (firstTimestamp == null) {
            firstTimestamp = frameTimestamp;
        }
        List<String> validatorIdentifiers = result.getDetection().getValidatorIdentifiers();
        int base = Integer.parseInt(NativeReporter.get(64227));
        // Checks whether the detection's validator identifiers include one specific identifier.
        boolean contains = validatorIdentifiers.contains(StringsKt.decodeToString(new byte[]{(byte) (base + 65),
                (byte) (base + 60), (byte) (base + 62), (byte) (base + 64), (byte) (base + 90), (byte) (base + 73),
                (byte) (base + 74), (byte) (base + 79), (byte) (base + 90), (byte) (base + 63), (byte) (base + 64),
                (byte) (base + 79), (byte) (base + 64), (byte) (base + 62), (byte) (base + 79), (byte) (base + 64),
                (byte) (base + 63)}));
        // Passes the tracker the frame time and whether that identifier is absent from this frame.
        timeSegmentTracker.record(frameTimestamp, !contains);
        // The event is reported only for the first frame in which the validator is present
        if (contains && !validatorPassed) {
            validatorPassed = true;
            this.events = SetsKt.setOf(CaptureEvent.VALIDATOR_DETECTED);
        } else {
            // Every other frame, including later frames that still contain the validator, clears
            // the events, so VALIDATOR_DETECTED appears in exactly one returned state.
            this.events = SetsKt.emptySet();
        }
        // An image to process is chosen in order: the engine's candidate frame if it selected one,
        // otherwise the current detection image once 10000 timestamp units have elapsed since the
        // first frame, otherwise none. For example, with a first frame at 1000 and a current frame
        // at 11000, the difference is 10000, so the detection image is used.
        CapturedFrame2 candidate = result.getFrame();
        BgrRawImage bgrRawImage;
        if (candidate != null) {
            bgrRawImage = candidate.getImage();
        } else if (frameTimestamp - firstTimestamp >= 10000L) {
            bgrRawImage = result.getDetection().getBgrRawImage();
        } else {
            bgrRawImage = null;
        }
        if (bgrRawImage != null) {
            ImageData listener = this.faceCaptureSession.listener;
            try {
                // runBlocking holds the frame thread until ProcessImageLambda finishes. This runs
                // on every frame that yields an image, not once, and each result overwrites the
                // stored one.
                this.smileLivenessResult = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProcessImageLambda(this, bgrRawImage, listener));
            } catch (InterruptedException e) {
                // An interrupt while waiting is rethrown unchecked, so process declares no checked
                // exceptions.
                throw new IllegalStateException(e);
            }
            FaceCaptureSession session = this.faceCaptureSession;
            FailingProcessor defaultProcessor = session.eventBus;
            Integer.parseInt(NativeReporter.get(64228));
            StringsKt.decodeToString(new byte[]{});
            // After an image is processed, the session's output is replaced with the processor
            // held in its eventBus field.
            session.output = defaultProcessor;
        }
        FaceAutoCaptureDetection detection = result.getDetection();
        Phase phase = result.getPhase();
        AutoCapturePhase autoCapturePhase;
        // Maps the engine's phase onto the local enum; any phase without a case here throws
        // NoWhenBranchMatchedException, so a new engine phase needs a new branch.
        switch (phase) {
            case PRE_CANDIDATE_SELECTION:
                autoCapturePhase = AutoCapturePhase.PRE_CANDIDATE_SELECTION;
                break;
            case CANDIDATE_SELECTION:
                autoCapturePhase = AutoCapturePhase.CANDIDATE_SELECTION;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        SmileLivenessResult smileLivenessResult = this.smileLivenessResult;
        Set events = this.events;
        // Combines this frame's detection and phase with a smile result that may have come from an
        // earlier frame.
        return new AutoCaptureState(detection, autoCapturePhase, smileLivenessResult, events);
    }

    @Override
    public final void close() throws Exception {
        // Checking isInitialized avoids building the engine merely to close it when no frame was
        // ever processed.
        if (engine.isInitialized()) {
            ((AutoCaptureSession2) engine.getValue()).close();
        }
    }
}
