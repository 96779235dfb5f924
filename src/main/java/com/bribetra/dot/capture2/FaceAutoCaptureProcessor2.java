/*
 * Adapts a per-frame capture call to a liveness tracker and a capture sink, always reporting in
 * eye-gaze mode. Each call to process packs the frame's timestamp, image and tilt angles into a
 * TimestampedFrame and runs it through the tracker. It then forwards the raw image bytes and
 * camera capture result to the sink, with an accepted flag taken from the tracker's issue list.
 * The shared FramePipeline is both read and switched: one issue key moves it to its collector
 * stage, reset returns it to its quality stage, and its queue supplies the corner and count in
 * each returned state.
 */
package com.bribetra.dot.capture2;

import android.hardware.camera2.TotalCaptureResult;

import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.config.NullableLongValue;
import com.bribetra.dot.core.geometry.TiltAngles;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.liveness.eyegaze.Corner;
import com.bribetra.dot.image.BgrRawImage;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FaceAutoCaptureProcessor2 implements ImageProcessor {
    /**
     * Pipeline whose active processor is switched by process and reset, and whose queue head and
     * size go into every returned state.
     */
    public final FramePipeline stateMachine;
    public final LivenessTracker frameSource;
    public final CaptureProcessor sink;

    @Override // com.bribetra.dot.capture2.ImageProcessor
    public final EyeGazeCaptureState process(FrameData2 frame) {
        int offset = Integer.parseInt(NativeReporter.lookup(32068));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 9), (byte) (offset - 9), (byte) (offset + 3),
                (byte) (offset + 6), (byte) (offset + 2), (byte) (offset - 5)});
        long timestamp = frame.getTimestampNanos();
        BgrRawImage image = frame.getImage();
        TiltAngles tiltAngles = frame.getTiltAngles();
        TimestampedFrame request = new TimestampedFrame(timestamp, image, tiltAngles);
        // The tracker's result carries a list of string keys, and both checks below look for a
        // fixed key in that list.
        FrameData result = this.frameSource.process(request);
        List<String> issues = result.getBoxes();
        offset = Integer.parseInt(NativeReporter.lookup(32069));
        // When the result lists this key, the pipeline advances to its collector stage; otherwise
        // its current processor is left as it was.
        if (issues.contains(StringsKt.decodeToString(new byte[]{(byte) (offset + 54), (byte) (offset + 49),
                (byte) (offset + 51), (byte) (offset + 53), (byte) (offset + 79), (byte) (offset + 62),
                (byte) (offset + 63), (byte) (offset + 68), (byte) (offset + 79), (byte) (offset + 52),
                (byte) (offset + 53), (byte) (offset + 68), (byte) (offset + 53), (byte) (offset + 51),
                (byte) (offset + 68), (byte) (offset + 53), (byte) (offset + 52)}))) {
            this.stateMachine.setProcessor(this.stateMachine.collector);
        }
        byte[] bytes = frame.getImage().getBytes();
        TotalCaptureResult captureResult = frame.getCaptureResult();
        offset = Integer.parseInt(NativeReporter.lookup(32070));
        // The frame is marked accepted only if the result does not list this key. The sink
        // receives every frame either way, so the flag is what tells the sink whether the frame
        // passed.
        boolean accepted = !result.getBoxes().contains(StringsKt.decodeToString(new byte[]{(byte) (offset + 102),
                (byte) (offset + 97), (byte) (offset + 99), (byte) (offset + 101), (byte) (offset + 127),
                (byte) (offset + 110), (byte) (offset + 111), (byte) (offset + 116), (byte) (offset + 127),
                (byte) (offset + 100), (byte) (offset + 101), (byte) (offset + 116), (byte) (offset + 101),
                (byte) (offset + 99), (byte) (offset + 116), (byte) (offset + 101), (byte) (offset + 100)}));
        this.sink.accept(new CaptureProcessor.CaptureFrame(bytes, captureResult, accepted, frame.getTimestampNanos()));
        // The detection is given a NullableLongValue that wraps null, so it carries no long value
        // from this path.
        NullableLongValue value = new NullableLongValue(null);
        FaceAutoCaptureDetection detection = new FaceAutoCaptureDetection(result, value);
        CaptureMode2 mode = CaptureMode2.EYE_GAZE;
        // No corner is reported once the pipeline has reached its final stage
        Corner corner = !(this.stateMachine.processor instanceof FailingSession) ? (Corner) this.stateMachine.queue.peek() : null;
        // The size is read even when the corner is null, so callers still get the queue length
        // once the final stage is reached.
        int size = this.stateMachine.queue.size();
        return new EyeGazeCaptureState(detection, mode, corner, size, null);
    }

    @Override // com.bribetra.dot.capture2.ImageProcessor
    public final void reset() {
        // Returns the shared pipeline to its quality stage, which undoes a switch to the collector
        // made by an earlier process call.
        this.stateMachine.setProcessor(this.stateMachine.qualityStage);
    }

    /**
     * Stores the three collaborators exactly as given; none of them is checked or copied here.
     */
    public FaceAutoCaptureProcessor2(FramePipeline stateMachine, LivenessTracker frameSource, CaptureProcessor sink) {
        int offset = Integer.parseInt(NativeReporter.lookup(32065));
        StringsKt.decodeToString(new byte[]{(byte) (offset - 10), (byte) (offset + 10), (byte) (offset - 10),
                (byte) (offset - 40), (byte) (offset - 14), (byte) (offset + 11), (byte) (offset - 10),
                (byte) (offset - 35), (byte) (offset - 6), (byte) (offset + 7), (byte) (offset - 10),
                (byte) (offset - 1), (byte) (offset - 10), (byte) (offset + 4), (byte) (offset + 4),
                (byte) (offset - 44), (byte) offset, (byte) (offset - 1), (byte) (offset + 5),
                (byte) (offset - 10), (byte) (offset + 9), (byte) (offset + 5)});
        offset = Integer.parseInt(NativeReporter.lookup(32066));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 119), (byte) (offset + 101), (byte) (offset + 113),
                (byte) (offset + 116), (byte) (offset + 112), (byte) (offset + 105), (byte) (offset + 84),
                (byte) (offset + 118), (byte) (offset + 115), (byte) (offset + 103), (byte) (offset + 105),
                (byte) (offset + 119), (byte) (offset + 119), (byte) (offset + 115), (byte) (offset + 118)});
        offset = Integer.parseInt(NativeReporter.lookup(32067));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 61), (byte) (offset + 53), (byte) (offset + 68),
                (byte) (offset + 49), (byte) (offset + 52), (byte) (offset + 49), (byte) (offset + 68),
                (byte) (offset + 49), (byte) (offset + 34), (byte) (offset + 53), (byte) (offset + 51),
                (byte) (offset + 63), (byte) (offset + 66), (byte) (offset + 52), (byte) (offset + 53),
                (byte) (offset + 66)});
        this.stateMachine = stateMachine;
        this.frameSource = frameSource;
        this.sink = sink;
    }
}
