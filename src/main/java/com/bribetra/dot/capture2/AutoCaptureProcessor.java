/*
 * Turns each camera frame into an auto-capture state. process hands the frame to the detector and
 * records with the tracker whether one particular validator identifier is absent. It notes the
 * first move into candidate selection and collects neutral-expression scores from frames that pass
 * every validator. When the detector yields a candidate frame, its image, its face metadata and a
 * threshold derived from the median of those scores are written into the shared session. The phase
 * field only moves forward and results is rebuilt on every call; close releases the detector.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.commons.autocapture.Phase;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.liveness.smile.SmileLivenessResult;
import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.config.MedianCalculator;

import java.util.ArrayList;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class AutoCaptureProcessor implements FrameProcessor {
    public final FaceCaptureSession session;
    public final AutoCaptureSession2 detector;
    public final RecordingSession listener;
    public final TimeSegmentTracker tracker;
    /**
     * Filled only while the detector reports candidate selection and is never cleared, so the
     * median taken for the session threshold covers every qualifying frame since construction.
     */
    public final ArrayList qualityScores;
    /**
     * Starts at PRE_CANDIDATE_SELECTION and can switch once to CANDIDATE_SELECTION; nothing resets
     * it, so the start event can fire at most once per instance.
     */
    public AutoCapturePhase phase;
    /**
     * Events for the frame just processed; process replaces the set each call, so an event appears
     * in exactly one returned state.
     */
    public Set results;

    /**
     * The listener may be null, since process checks it before use; the tracker and detector are
     * dereferenced without checks.
     */
    public AutoCaptureProcessor(FaceCaptureSession session, AutoCaptureSession2 detector, RecordingSession listener, TimeSegmentTracker tracker) {
        int seed = Integer.parseInt(NativeReporter.get(40018));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 13), (byte) (seed + 7), (byte) (seed + 3), (byte) (seed + 6), (byte) (seed - 1), (byte) (seed - 26), (byte) (seed + 3), (byte) (seed + 16), (byte) (seed - 1), (byte) (seed + 8), (byte) (seed - 1), (byte) (seed + 13), (byte) (seed + 13), (byte) (seed - 35), (byte) (seed + 9), (byte) (seed + 8), (byte) (seed + 14), (byte) (seed - 1), (byte) (seed + 18), (byte) (seed + 14)});
        int seed1 = Integer.parseInt(NativeReporter.get(40019));
        StringsKt.decodeToString(new byte[]{(byte) (seed1 + 107), (byte) (seed1 + 102), (byte) (seed1 + 104), (byte) (seed1 + 106), (byte) (seed1 + 70), (byte) (seed1 + 122), (byte) (seed1 + 121), (byte) (seed1 + 116), (byte) (seed1 + 72), (byte) (seed1 + 102), (byte) (seed1 + 117), (byte) (seed1 + 121), (byte) (seed1 + 122), (byte) (seed1 + 119), (byte) (seed1 + 106), (byte) (seed1 + 72), (byte) (seed1 + 116), (byte) (seed1 + 115), (byte) (seed1 + 121), (byte) (seed1 + 119), (byte) (seed1 + 116), (byte) (seed1 + 113), (byte) (seed1 + 113), (byte) (seed1 + 106), (byte) (seed1 + 119)});
        int seed2 = Integer.parseInt(NativeReporter.get(40020));
        StringsKt.decodeToString(new byte[]{(byte) (seed2 + 187), (byte) (seed2 + 188), (byte) (seed2 + 169), (byte) (seed2 + 188), (byte) (seed2 + 177), (byte) (seed2 + 187), (byte) (seed2 + 188), (byte) (seed2 + 177), (byte) (seed2 + 171), (byte) (seed2 + 187), (byte) (seed2 + 154), (byte) (seed2 + 173), (byte) (seed2 + 171), (byte) (seed2 + 183), (byte) (seed2 + 186), (byte) (seed2 + 172), (byte) (seed2 + 173), (byte) (seed2 + 186)});
        this.session = session;
        this.detector = detector;
        this.listener = listener;
        this.tracker = tracker;
        this.qualityScores = new ArrayList();
        this.phase = AutoCapturePhase.PRE_CANDIDATE_SELECTION;
        this.results = SetsKt.emptySet();
    }

    @Override
    public final AutoCaptureState process(CameraFrameSnapshot frame) {
        int seed3 = Integer.parseInt(NativeReporter.get(40021));
        StringsKt.decodeToString(new byte[]{});
        RecordingSession recordingSession = this.listener;
        // When a recording listener is present it is initialized with the session context on every
        // frame, not only on the first one.
        if (recordingSession != null) {
            recordingSession.initialize(this.session.settings.getContext());
        }

        // The snapshot's fields are copied into a CapturedFrame; the detector answers with a
        // detection, a phase and possibly a chosen candidate frame.
        AutoCaptureSnapshot2 snapshot = this.detector.processFrame(new CapturedFrame(frame.getTimestamp(), frame.getImage(), frame.getTiltAngles(), frame.getCaptureResult(), frame.getImageProxy()));
        long ts = frame.getTimestamp();
        FaceAutoCaptureDetection detection = snapshot.getDetection();
        int seed2 = Integer.parseInt(NativeReporter.get(40022));
        // True when the validator identifiers lack this single identifier, so other failing
        // validators do not change the flag passed to the tracker.
        boolean validatorPassed = !detection.getValidatorIdentifiers().contains(StringsKt.decodeToString(new byte[]{(byte) (seed2 + 28), (byte) (seed2 + 23), (byte) (seed2 + 25), (byte) (seed2 + 27), (byte) (seed2 + 53), (byte) (seed2 + 36), (byte) (seed2 + 37), (byte) (seed2 + 42), (byte) (seed2 + 53), (byte) (seed2 + 26), (byte) (seed2 + 27), (byte) (seed2 + 42), (byte) (seed2 + 27), (byte) (seed2 + 25), (byte) (seed2 + 42), (byte) (seed2 + 27), (byte) (seed2 + 26)}));

        this.tracker.record(ts, validatorPassed);
        Phase candSelector = snapshot.getPhase();
        // Only the transition counts: the stored phase must still be PRE and the detector must now
        // report CANDIDATE_SELECTION. Later frames in candidate selection take the else branch and
        // get an empty event set.
        if (this.phase == AutoCapturePhase.PRE_CANDIDATE_SELECTION && candSelector == Phase.CANDIDATE_SELECTION) {
            this.phase = AutoCapturePhase.CANDIDATE_SELECTION;
            this.results = SetsKt.setOf(CaptureEvent.CANDIDATE_SELECTION_STARTED);
        } else {
            this.results = SetsKt.emptySet();
        }

        // Only candidate-selection frames with an empty validator list contribute, so frames
        // rejected by any validator never shift the median.
        if (snapshot.getPhase() == Phase.CANDIDATE_SELECTION && snapshot.getDetection().getValidatorIdentifiers().isEmpty()) {
            this.qualityScores.add(snapshot.getDetection().getFace().getFaceQuality().getExpression().neutral.getScore());
        }

        CapturedFrame2 candidate = snapshot.getFrame();
        if (candidate != null) {
            FaceCaptureSession currentSession = this.session;
            BgrRawImage image = candidate.getImage();
            FaceDetector.Face face = candidate.getFace();
            currentSession.imageFace = new ImageFace(image, face);
            // Threshold is the median of the collected scores minus the policy ratio; for example,
            // scores 0.6, 0.8 and 0.9 with ratio 0.1 give 0.8 - 0.1 = 0.7.
            this.session.threshold = MedianCalculator.median(this.qualityScores) - this.session.settings.getPolicy().getRatio();
            FaceCaptureSession targetSession = this.session;
            // The candidate's face metadata goes into the session's listener field, then the
            // session's own processor reference is copied into its output field.
            targetSession.listener = candidate.getFaceMetadata();
            AutoCaptureSession processor = targetSession.processor;
            int seed1 = Integer.parseInt(NativeReporter.get(40023));
            StringsKt.decodeToString(new byte[]{});
            targetSession.output = processor;
        }

        FaceAutoCaptureDetection resultDetection = snapshot.getDetection();
        AutoCapturePhase resultPhase;
        // Maps the detector's phase onto this package's enum; a value with no branch throws
        // NoWhenBranchMatchedException.
        switch (snapshot.getPhase()) {
            case PRE_CANDIDATE_SELECTION:
                resultPhase = AutoCapturePhase.PRE_CANDIDATE_SELECTION;
                break;
            case CANDIDATE_SELECTION:
                resultPhase = AutoCapturePhase.CANDIDATE_SELECTION;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The returned phase comes from the detector, not from this.phase, and smile liveness is
        // always null in this processor.
        return new AutoCaptureState(resultDetection, resultPhase, (SmileLivenessResult) null, this.results);
    }

    @Override
    public final void close() throws Exception {
        // Only the detector is closed; the session, tracker and listener are left untouched.
        this.detector.close();
    }
}
