/*
 * Adapts an auto-capture session to the DetectionSession contract, one frame per startSession
 * call. Each call initializes the optional recording listener, repacks the request into a
 * CapturedFrame, and passes it to the session's processFrame. When the resulting snapshot carries
 * a selected frame, its image, face, metadata and the default handler go to the shared capture
 * controller, and the selected-faces set becomes CANDIDATE. The snapshot's phase is mapped to a
 * CapturePhaseKind and returned with the detection and selected-faces set. reset is not supported
 * and always throws.
 */
package com.bribetra.dot.capture2;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.ImageProxy;

import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.core.geometry.TiltAngles;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.commons.autocapture.Phase;
import com.bribetra.dot.facecapture.CapturePhaseKind;
import com.bribetra.dot.facecapture.FaceProcessor;
import com.bribetra.dot.facecapture.DetectionSession;
import com.bribetra.dot.facecapture.ProcessingSession;
import com.bribetra.dot.image.BgrRawImage;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.EncodedStrings;

public final class FaceAutoCaptureProcessor3 implements DetectionSession {
    public final Context context;
    public final RecordingSession listener;
    public final AutoCaptureSession2 processor;
    /**
     * Starts empty. It is only ever changed to the CANDIDATE set, so once a candidate appears,
     * every later output reports it.
     */
    public Set selectedFaces;
    /**
     * Shared controller that receives the probe, image metadata and handler when a candidate is
     * chosen.
     */
    public final CaptureController state;

    public FaceAutoCaptureProcessor3(Context context, CaptureController state, AutoCaptureSession2 processor, RecordingSession listener) {
        String s = EncodedStrings.get(69434);
        int parseInt = Integer.parseInt(s);
        byte b2 = (byte) (parseInt + 211);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 194), (byte) (parseInt + 206), (byte) (parseInt + 205), b2,
                (byte) (parseInt + 196), (byte) (parseInt + 215), b2});
        int parseInt1 = Integer.parseInt(s);
        byte b3 = (byte) (parseInt1 + 205);
        byte b4 = (byte) (parseInt1 + 200);
        byte b5 = (byte) (parseInt1 + 196);
        byte b6 = (byte) (parseInt1 + 210);
        byte b7 = (byte) (parseInt1 + 211);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt1 + 204), (byte) (parseInt1 + 192), (byte) (parseInt1 + 198), b3, b4,
                (byte) (parseInt1 + 197), (byte) (parseInt1 + 164), (byte) (parseInt1 + 216), b5,
                (byte) (parseInt1 + 171), b4, (byte) (parseInt1 + 213), b5, b3, b5, b6, b6, (byte) (parseInt1 + 162),
                (byte) (parseInt1 + 206), b3, b7, b5, (byte) (parseInt1 + 215), b7});
        int parseInt2 = Integer.parseInt(EncodedStrings.get(69435));
        byte b8 = (byte) (parseInt2 + 216);
        byte b9 = (byte) (parseInt2 + 220);
        byte b10 = (byte) (parseInt2 + 236);
        byte b11 = (byte) (parseInt2 + 235);
        byte b12 = (byte) (parseInt2 + 230);
        byte b13 = (byte) (parseInt2 + 186);
        byte b14 = (byte) (parseInt2 + 233);
        byte b15 = (byte) (parseInt2 + 227);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 221), b8, (byte) (parseInt2 + 218), b9, (byte) (parseInt2 + 184),
                b10, b11, b12, b13, b8, (byte) (parseInt2 + 231), b11, b10, b14, b9, b13, b12, (byte) (parseInt2 + 229),
                b11, b14, b12, b15, b15, b9, b14});
        this.context = context;
        this.state = state;
        this.processor = processor;
        this.listener = listener;
        // An empty set means outputs report no selected face until processFrame returns a frame.
        this.selectedFaces = SetsKt.emptySet();
    }

    @Override
    public void reset() {
        int parseInt = Integer.parseInt(EncodedStrings.get(69437));
        byte b1 = (byte) (parseInt + 95);
        byte b2 = (byte) (parseInt + 115);
        byte b3 = (byte) (parseInt + 112);
        byte b4 = (byte) (parseInt + 43);
        byte b5 = (byte) (parseInt + 110);
        byte b6 = (byte) (parseInt + 119);
        byte b7 = (byte) (parseInt + 122);
        byte b8 = (byte) (parseInt + 126);
        byte b9 = (byte) (parseInt + 123);
        byte b10 = (byte) (parseInt + 127);
        byte b11 = (byte) (parseInt + 108);
        byte b12 = (byte) (parseInt + 121);
        byte b13 = (byte) (parseInt + 125);
        byte b14 = (byte) (parseInt + 111);
        byte b15 = (byte) (parseInt + 116);
        String s = StringsKt.decodeToString(new byte[]{b1, b2, b3, b4, b5, b6, b7, b8, b3, (byte) (parseInt + 56),
                (byte) (parseInt + 128), b9, b4, b8, b10, b11, b10, b3, b4, b9, b2, b11, b8, b3, b4, b5, b11, b12, b4,
                (byte) (parseInt + 109), b3, b4, b8, b10, b11, b13, b10, b3, b14, b4, b7, b12, b6,
                (byte) (parseInt + 132), b4, (byte) (parseInt + 130), b2, b3, b12, b4, b10, b2, b3, b4, b5, b7, b12,
                b10, b13, b7, b6, b6, b3, b13, b4, b15, b8, b4, b15, b12, b4, b10, b2, b3, b4, (byte) (parseInt + 120),
                b15, b14, b14, b6, b3, b4, b9, b2, b11, b8, b3, (byte) (parseInt + 57)});
        // Every call ends in an IllegalStateException, so callers must not rely on resetting this
        // session.
        throw new IllegalStateException(s);
    }

    @Override
    public ProcessingSession.AutoCaptureOutput startSession(ProcessingSession.CaptureRequest2 captureRequest2) {
        int parseInt = Integer.parseInt(EncodedStrings.get(69436));
        StringsKt.decodeToString(new byte[]{});
        RecordingSession recordingSession = this.listener;
        // The listener may be null. When present it is initialized on every call, so once per
        // processed frame, not just once per session.
        if (recordingSession != null) {
            recordingSession.initialize(this.context);
        }
        long timestamp = captureRequest2.getTimestamp();
        // The cast assumes the request always carries a BgrRawImage; any other image type throws
        // ClassCastException here.
        BgrRawImage image = (BgrRawImage) captureRequest2.getImage();
        TiltAngles tilt = captureRequest2.getTilt();
        TotalCaptureResult captureResult = captureRequest2.getCaptureResult();
        ImageProxy proxy = captureRequest2.getImageProxy();
        // Processing must come first: the candidate check, detection and phase below all read from
        // this one snapshot.
        AutoCaptureSnapshot2 snapshot = this.processor.processFrame(new CapturedFrame(timestamp, image, tilt, captureResult, proxy));
        CapturedFrame2 latest = snapshot.getFrame();
        // A candidate was selected in this frame: hand it over to the capture controller.
        if (latest != null) {
            // Replaces the set with a fresh single-element set rather than adding to it, so
            // repeated candidates never grow it.
            this.selectedFaces = SetsKt.setOf(ProcessingSession.AutoCaptureOutput.SelectedFaceKind.CANDIDATE);
            this.state.setProbe(new FaceProcessor.ImageFacePair<>(latest.getImage(), latest.getFace()));
            CaptureController controller = this.state;
            controller.setImage(latest.getFaceMetadata());
            // Called after the probe and image metadata are set, so the controller holds a full
            // candidate when its handler is reset to the default one.
            controller.setHandler(controller.getDefaultHandler());
        }
        FaceAutoCaptureDetection detection = snapshot.getDetection();
        Phase phase = snapshot.getPhase();
        CapturePhaseKind phaseKind;
        // Only the two selection phases map across; any other phase throws
        // NoWhenBranchMatchedException, and a null phase fails on the switch itself.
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
        Set set = this.selectedFaces;
        // The third argument is always null here; the set is passed as it stands.
        return new ProcessingSession.AutoCaptureOutput<>(detection, phaseKind, null, set);
    }
}
