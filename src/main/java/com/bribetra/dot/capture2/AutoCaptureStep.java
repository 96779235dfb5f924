/*
 * Handles one camera frame during automatic face capture. startSession packs the request's
 * timestamp, image and tilt into a FrameState and lets faceTracker build a FrameSnapshot. When the
 * snapshot's face has a position, it is reported to detectionGate. The raw frame then goes to
 * captureProcessor, and the snapshot is returned as an auto-capture detection. reset hands the
 * controller over to its secondary handler.
 */
package com.bribetra.dot.capture2;

import android.hardware.camera2.TotalCaptureResult;

import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.config.NullableLongValue;
import com.bribetra.dot.core.geometry.TiltAngles;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.commons.autocapture.DetectionPosition;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.facecapture.CapturePhaseKind;
import com.bribetra.dot.facecapture.DetectionGate;
import com.bribetra.dot.facecapture.FaceProcessor;
import com.bribetra.dot.facecapture.DetectionSession;
import com.bribetra.dot.facecapture.ProcessingSession;
import com.bribetra.dot.image.BgrRawImage;

import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class AutoCaptureStep implements DetectionSession {
    public final CaptureController controller;
    public final FaceTrackingProcessor faceTracker;
    public final DetectionGate detectionGate;
    public final CaptureProcessor captureProcessor;

    /**
     * The request image must be a BgrRawImage; both casts in this method throw ClassCastException
     * otherwise.
     */
    @Override
    public final ProcessingSession.AutoCaptureOutput startSession(ProcessingSession.CaptureRequest2 request) {
        Integer.parseInt(NativeReporter.lookup(69479));
        StringsKt.decodeToString(new byte[]{});
        long timestamp = request.getTimestamp();
        BgrRawImage image = (BgrRawImage) request.getImage();
        TiltAngles angles = request.getTilt();
        FrameState input = new FrameState(timestamp, image, angles);
        // After this point the method reads from the snapshot, except for the raw bytes, capture
        // result and timestamp it sends to captureProcessor, which come straight from the request.
        FrameSnapshot frame = faceTracker.create(input);
        FaceDetector.Face face = frame.getAttributes().face;
        // The gate is notified only when a face exists and has a position. Frames without either
        // still reach captureProcessor and still return a detection.
        if (face != null) {
            DetectionPosition position = face.getPosition();
            if (position != null) {
                DetectionGate gate = this.detectionGate;
                BgrRawImage frameImage = frame.getImage();
                FaceDetector.Face frameFace = frame.getAttributes().face;
                // Gives the gate the snapshot's image and face as a pair, its full face list, and
                // the face size relative to the image's shorter side.
                gate.onResult(new FaceProcessor.ImageFacePair<>(frameImage, frameFace), frame.getFaces(),
                        position.getSizeToImageShorterSideRatio());
            }
        }
        CaptureProcessor processor = captureProcessor;
        byte[] bytes = ((BgrRawImage) request.getImage()).getBytes();
        TotalCaptureResult result = request.getCaptureResult();
        List hints = frame.getFaces();
        // The flag is true when the snapshot's face list does not contain the decoded string;
        // captureProcessor receives it with every frame.
        int key = Integer.parseInt(NativeReporter.lookup(69480));
        boolean hintAbsent = !hints.contains(StringsKt.decodeToString(new byte[]{(byte) (key + 54),
                (byte) (key + 49), (byte) (key + 51), (byte) (key + 53), (byte) (key + 79), (byte) (key + 62),
                (byte) (key + 63), (byte) (key + 68), (byte) (key + 79), (byte) (key + 52), (byte) (key + 53),
                (byte) (key + 68), (byte) (key + 53), (byte) (key + 51), (byte) (key + 68), (byte) (key + 53),
                (byte) (key + 52)}));
        long frameTimestamp = request.getTimestamp();
        processor.accept(new CaptureProcessor.CaptureFrame(bytes, result, hintAbsent, frameTimestamp));
        CapturePhaseKind phase = CapturePhaseKind.AUTO_CAPTURE;
        // The detection carries a NullableLongValue holding null, so auto-capture detections carry
        // no long value.
        NullableLongValue noValue = new NullableLongValue(null);
        FaceAutoCaptureDetection detection = new FaceAutoCaptureDetection(frame, noValue);
        return new ProcessingSession.AutoCaptureOutput<>(detection, phase);
    }

    /**
     * Switches the controller's active handler to the one from getSecondaryHandler; no other state
     * of this step changes.
     */
    @Override
    public final void reset() {
        CaptureController controller = this.controller;
        controller.setHandler(controller.getSecondaryHandler());
    }

    /**
     * Each of the four lookups must parse as an int, or the constructor throws
     * NumberFormatException before any field is set.
     */
    public AutoCaptureStep(CaptureController controller, FaceTrackingProcessor faceTracker, DetectionGate detectionGate,
            CaptureProcessor captureProcessor) {
        // the decoded strings are computed and discarded
        int key = Integer.parseInt(NativeReporter.lookup(69475));
        StringsKt.decodeToString(new byte[]{(byte) (key + 37), (byte) (key + 25), (byte) (key + 31),
                (byte) (key + 38), (byte) (key + 33), (byte) (key + 30), (byte) (key - 3), (byte) (key + 49),
                (byte) (key + 29), (byte) (key + 4), (byte) (key + 33), (byte) (key + 46), (byte) (key + 29),
                (byte) (key + 38), (byte) (key + 29), (byte) (key + 43), (byte) (key + 43), (byte) (key - 5),
                (byte) (key + 39), (byte) (key + 38), (byte) (key + 44), (byte) (key + 29), (byte) (key + 48),
                (byte) (key + 44)});
        int key2 = Integer.parseInt(NativeReporter.lookup(69476));
        StringsKt.decodeToString(new byte[]{(byte) (key2 + 194), (byte) (key2 + 176), (byte) (key2 + 188),
                (byte) (key2 + 191), (byte) (key2 + 187), (byte) (key2 + 180), (byte) (key2 + 159),
                (byte) (key2 + 193), (byte) (key2 + 190), (byte) (key2 + 178), (byte) (key2 + 180),
                (byte) (key2 + 194), (byte) (key2 + 194), (byte) (key2 + 190), (byte) (key2 + 193)});
        int key3 = Integer.parseInt(NativeReporter.lookup(69477));
        StringsKt.decodeToString(new byte[]{(byte) (key3 + 119), (byte) (key3 + 111), (byte) (key3 + 110),
                (byte) (key3 + 115), (byte) (key3 + 127), (byte) (key3 + 119), (byte) (key3 + 80),
                (byte) (key3 + 107), (byte) (key3 + 109), (byte) (key3 + 111), (byte) (key3 + 79),
                (byte) (key3 + 128), (byte) (key3 + 107), (byte) (key3 + 118), (byte) (key3 + 127),
                (byte) (key3 + 107), (byte) (key3 + 126), (byte) (key3 + 121), (byte) (key3 + 124)});
        int key4 = Integer.parseInt(NativeReporter.lookup(69478));
        StringsKt.decodeToString(new byte[]{(byte) (key4 + 205), (byte) (key4 + 197), (byte) (key4 + 212),
                (byte) (key4 + 193), (byte) (key4 + 196), (byte) (key4 + 193), (byte) (key4 + 212),
                (byte) (key4 + 193), (byte) (key4 + 178), (byte) (key4 + 197), (byte) (key4 + 195),
                (byte) (key4 + 207), (byte) (key4 + 210), (byte) (key4 + 196), (byte) (key4 + 197),
                (byte) (key4 + 210)});
        // Fields are assigned only after every lookup has succeeded.
        this.controller = controller;
        this.faceTracker = faceTracker;
        this.detectionGate = detectionGate;
        this.captureProcessor = captureProcessor;
    }
}
