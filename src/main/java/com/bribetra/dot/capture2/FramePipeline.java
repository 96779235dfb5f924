/*
 * Wires together the stages that handle camera frames for a capture session and forwards each
 * frame to whichever ImageProcessor is currently active. The constructor builds a FrameProcessor2,
 * FaceAutoCaptureProcessor2, FrameTracker and EyeGazeCaptureStep, passing each one this pipeline
 * and the shared LivenessTracker, and makes the FrameProcessor2 the active processor. setProcessor
 * replaces the active processor, and later calls to process then go to the new one. close shuts
 * down the session held by the LivenessTracker.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.camera2.FrameConverter;
import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.serialization.PayloadProcessor;

import java.util.LinkedList;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FramePipeline implements AutoCloseable {
    public final FaceDetectionParams config;
    /**
     * A raw list whose head is a null placeholder, followed by the configured items in the order
     * the config returns them.
     */
    public final LinkedList queue;
    /**
     * Shared with every stage built in the constructor; close acts on its session.
     */
    public final LivenessTracker camera;
    public final FaceAutoCaptureProcessor2 tracker;
    public final FrameTracker qualityStage;
    public final EyeGazeCaptureStep matchStage;
    public final FailingSession collector;
    /**
     * Starts at 0, and nothing in this class updates it.
     */
    public long lastTimestamp;
    public FaceFrame inputState;
    /**
     * Set to the FrameProcessor2 during construction; if setProcessor is given null, the next call
     * to process throws NullPointerException.
     */
    public ImageProcessor processor;

    public FramePipeline(FaceDetectionParams params,
                         LivenessTracker camera,
                         RecordingSession recordingSession,
                         JpegRawImageEncoder jpegRawImageEncoder,
                         CaptureProcessor captureProcessor,
                         PayloadProcessor payloadProcessor,
                         FrameConverter customFrameConverter) {
        super();
        // Decoded strings are not used
        int offset = Integer.parseInt(NativeReporter.get(42222));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 112), (byte) (offset + 124), (byte) (offset + 123),
                (byte) (offset + 115), (byte) (offset + 118), (byte) (offset + 116), (byte) (offset + 130),
                (byte) (offset + 127), (byte) (offset + 110), (byte) (offset + 129), (byte) (offset + 118),
                (byte) (offset + 124), (byte) (offset + 123)});
        offset = Integer.parseInt(NativeReporter.get(42223));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 37), (byte) (offset + 19), (byte) (offset + 31),
                (byte) (offset + 34), (byte) (offset + 30), (byte) (offset + 23), (byte) (offset + 2),
                (byte) (offset + 36), (byte) (offset + 33), (byte) (offset + 21), (byte) (offset + 23),
                (byte) (offset + 37), (byte) (offset + 37), (byte) (offset + 33), (byte) (offset + 36)});
        offset = Integer.parseInt(NativeReporter.get(42224));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 27), (byte) (offset + 39), (byte) (offset + 37),
                (byte) (offset + 40), (byte) (offset + 42), (byte) (offset + 29), (byte) (offset + 43),
                (byte) (offset + 43), (byte) (offset + 29), (byte) (offset + 28), (byte) (offset + 1),
                (byte) (offset + 37), (byte) (offset + 25), (byte) (offset + 31), (byte) (offset + 29),
                (byte) (offset - 2), (byte) (offset + 25), (byte) (offset + 27), (byte) (offset + 44),
                (byte) (offset + 39), (byte) (offset + 42), (byte) (offset + 49)});
        offset = Integer.parseInt(NativeReporter.get(42225));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 166), (byte) (offset + 158), (byte) (offset + 173),
                (byte) (offset + 154), (byte) (offset + 157), (byte) (offset + 154), (byte) (offset + 173),
                (byte) (offset + 154), (byte) (offset + 139), (byte) (offset + 158), (byte) (offset + 156),
                (byte) (offset + 168), (byte) (offset + 171), (byte) (offset + 157), (byte) (offset + 158),
                (byte) (offset + 171)});
        offset = Integer.parseInt(NativeReporter.get(42226));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 116), (byte) (offset + 128), (byte) (offset + 127),
                (byte) (offset + 133), (byte) (offset + 118), (byte) (offset + 127), (byte) (offset + 133),
                (byte) (offset + 87), (byte) (offset + 114), (byte) (offset + 116), (byte) (offset + 133),
                (byte) (offset + 128), (byte) (offset + 131), (byte) (offset + 138)});
        offset = Integer.parseInt(NativeReporter.get(42227));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 151), (byte) (offset + 147), (byte) (offset + 148),
                (byte) (offset + 82), (byte) (offset + 80), (byte) (offset + 78), (byte) (offset + 103),
                (byte) (offset + 139), (byte) (offset + 127), (byte) (offset + 133), (byte) (offset + 131),
                (byte) (offset + 97), (byte) (offset + 144), (byte) (offset + 141), (byte) (offset + 142),
                (byte) (offset + 142), (byte) (offset + 131), (byte) (offset + 144)});
        // config must be assigned before the queue is built, because getItems is read from it
        // below.
        this.config = params;
        this.camera = camera;
        // Each stage receives this pipeline before the constructor finishes, so during its own
        // construction a stage sees null for fields assigned later, such as tracker, queue,
        // collector and processor.
        FrameProcessor2 FrameProcessor2 = new FrameProcessor2(this, this.camera, recordingSession, captureProcessor, customFrameConverter);
        this.tracker = new FaceAutoCaptureProcessor2(this, this.camera, captureProcessor);
        this.qualityStage = new FrameTracker(this, this.camera);
        this.matchStage = new EyeGazeCaptureStep(this, this.camera, recordingSession, jpegRawImageEncoder, captureProcessor, payloadProcessor);
        this.collector = new FailingSession();
        // Example: if getItems yields two items A and B, the queue becomes [null, A, B] with size
        // 3.
        LinkedList list = new LinkedList();
        list.add(null);
        list.addAll(this.config.getItems());
        this.queue = list;
        // The FrameProcessor2 has no field of its own; until setProcessor replaces it, this
        // assignment is the pipeline's only reference to it.
        this.processor = FrameProcessor2;
    }

    public final EyeGazeCaptureState process(FrameData2 frame) {
        Integer.parseInt(NativeReporter.get(42228));
        StringsKt.decodeToString(new byte[]{});
        // Returns whatever state the active processor produces for this frame; after setProcessor,
        // the same call reaches the new stage.
        return this.processor.process(frame);
    }

    public final void setProcessor(ImageProcessor processor) {
        Integer.parseInt(NativeReporter.get(42229));
        StringsKt.decodeToString(new byte[]{});
        this.processor = processor;
    }

    @Override
    public void close() {
        // Only the camera session is closed; the stages, the queue and the active processor are
        // left unchanged.
        this.camera.session.close();
    }
}
