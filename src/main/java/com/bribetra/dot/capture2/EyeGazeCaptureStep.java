/*
 * Drives the eye-gaze liveness step, in which the pipeline's queue holds the corners still to be
 * visited. Each frame goes through livenessTracker. Depending on the result, the step stores a
 * CornerImage for the current corner, may remove that corner from the queue, and switches the
 * pipeline between its tracker and collector processors. Every frame is also forwarded to
 * captureProcessor. A flipped result runs a blocking gaze analysis that yields the liveness
 * result. Across frames the step carries lastIndex, cornerImages and the pipeline queue, and it
 * cannot be reset.
 */
package com.bribetra.dot.capture2;

import android.hardware.camera2.TotalCaptureResult;

import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.config.NullableLongValue;
import com.bribetra.dot.core.geometry.TiltAngles;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.liveness.eyegaze.Corner;
import com.bribetra.dot.face.liveness.eyegaze.EyeGazeLivenessResult;
import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.dot.serialization.PayloadProcessor;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import strings.NativeReporter;

public final class EyeGazeCaptureStep implements ImageProcessor {
    /**
     * Highest tracker index accepted so far. It starts at 0, so a result index must be at least 1
     * to advance past the first corner.
     */
    public int lastIndex;
    public final FramePipeline pipeline;
    public final LivenessTracker livenessTracker;
    public final RecordingSession recordingSession;
    public final JpegRawImageEncoder encoder;
    public final CaptureProcessor captureProcessor;
    public final PayloadProcessor payloadProcessor;
    /**
     * Corner and image pairs in the order they were captured. While this list is empty, the 350
     * window below decides whether a frame may advance the queue.
     */
    public final ArrayList cornerImages;

    /**
     * The queue and the processor are updated first, so the corner and remaining count returned at
     * the end describe the state after this frame.
     */
    @Override
    public final EyeGazeCaptureState process(FrameData2 data) {
        Integer.parseInt(NativeReporter.lookup(69488));
        StringsKt.decodeToString(new byte[]{});
        long timestamp = data.getTimestampNanos();
        BgrRawImage image = data.getImage();
        TiltAngles tiltAngles = data.getTiltAngles();
        TimestampedFrame input = new TimestampedFrame(timestamp, image, tiltAngles);
        FrameData result = this.livenessTracker.process(input);
        // A flipped result stores the image for the current head corner without removing it from
        // the queue, then hands the pipeline to the collector.
        if (result.getFlipped()) {
            ArrayList images = this.cornerImages;
            Corner corner = (Corner) this.pipeline.queue.peek();
            BgrRawImage cornerImage = data.getImage();
            images.add(new CornerImage(corner, cornerImage));
            FramePipeline pipeline = this.pipeline;
            pipeline.setProcessor(pipeline.collector);
        } else {
            List boxes = result.getBoxes();
            // A frame may advance only while the box list lacks the decoded string and either the
            // gap since pipeline.lastTimestamp is at most 350 or some corner image already exists;
            // otherwise the pipeline goes to the collector.
            int key = Integer.parseInt(NativeReporter.lookup(69489));
            // 350L: longest wait for the next corner while no corner image is collected yet
            if (!boxes.contains(StringsKt.decodeToString(new byte[]{(byte) (key + 62), (byte) (key + 57),
                    (byte) (key + 59), (byte) (key + 61), (byte) (key + 87), (byte) (key + 70), (byte) (key + 71),
                    (byte) (key + 76), (byte) (key + 87), (byte) (key + 60), (byte) (key + 61), (byte) (key + 76),
                    (byte) (key + 61), (byte) (key + 59), (byte) (key + 76), (byte) (key + 61), (byte) (key + 60)}))
                    && (data.getTimestampNanos() - this.pipeline.lastTimestamp <= 350L || !this.cornerImages.isEmpty())) {
                int index;
                // Advances when the tracker reports a higher index. Example: with lastIndex 2 and
                // index 3, lastIndex becomes 3, the head corner is removed and its image stored,
                // and the pipeline gets the collector if the queue is now empty or the tracker if
                // corners remain.
                if (!result.getFlipped() && (index = result.getIndex()) > lastIndex) {
                    lastIndex = index;
                    Corner corner = (Corner) this.pipeline.queue.remove();
                    ArrayList images = this.cornerImages;
                    BgrRawImage cornerImage = data.getImage();
                    images.add(new CornerImage(corner, cornerImage));
                    FramePipeline pipeline = this.pipeline;
                    pipeline.setProcessor(pipeline.queue.isEmpty() ? this.pipeline.collector : this.pipeline.tracker);
                } else if (data.getTimestampNanos() - this.pipeline.lastTimestamp > 350L && !this.cornerImages.isEmpty()) {
                    Corner corner = (Corner) this.pipeline.queue.remove();
                    ArrayList images = this.cornerImages;
                    BgrRawImage cornerImage = data.getImage();
                    images.add(new CornerImage(corner, cornerImage));
                    FramePipeline pipeline = this.pipeline;
                    pipeline.setProcessor(pipeline.queue.isEmpty() ? this.pipeline.collector : this.pipeline.tracker);
                }
            } else {
                FramePipeline pipeline = this.pipeline;
                pipeline.setProcessor(pipeline.collector);
            }
        }
        // Every frame is forwarded whichever branch ran above, with a flag that is true when the
        // box list lacks the decoded string.
        CaptureProcessor processor = this.captureProcessor;
        byte[] bytes = data.getImage().getBytes();
        TotalCaptureResult captureResult = data.getCaptureResult();
        List boxes = result.getBoxes();
        int key2 = Integer.parseInt(NativeReporter.lookup(69490));
        boolean boxAbsent = !boxes.contains(StringsKt.decodeToString(new byte[]{(byte) (key2 - 2),
                (byte) (key2 - 7), (byte) (key2 - 5), (byte) (key2 - 3), (byte) (key2 + 23), (byte) (key2 + 6),
                (byte) (key2 + 7), (byte) (key2 + 12), (byte) (key2 + 23), (byte) (key2 - 4), (byte) (key2 - 3),
                (byte) (key2 + 12), (byte) (key2 - 3), (byte) (key2 - 5), (byte) (key2 + 12), (byte) (key2 - 3),
                (byte) (key2 - 4)}));
        long frameTimestamp = data.getTimestampNanos();
        processor.accept(new CaptureProcessor.CaptureFrame(bytes, captureResult, boxAbsent, frameTimestamp));
        EyeGazeLivenessResult livenessResult = null;
        NullableLongValue noValue = new NullableLongValue(null);
        FaceAutoCaptureDetection detection = new FaceAutoCaptureDetection(result, noValue);
        CaptureMode2 mode = CaptureMode2.EYE_GAZE;
        FramePipeline pipeline = this.pipeline;
        // No corner is reported once the pipeline's processor is a FailingSession; otherwise the
        // corner is the queue head after this frame's updates, and remaining is the queue size at
        // that point.
        Corner corner = pipeline.processor instanceof FailingSession ? null : (Corner) pipeline.queue.peek();
        int remaining = this.pipeline.queue.size();
        // The liveness result stays null unless the tracker flipped; then runBlocking holds this
        // thread until GazeAnalysisLambda finishes with the frame's quality score.
        if (result.getFlipped()) {
            Double score = result.getQuality();
            try {
                livenessResult = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new GazeAnalysisLambda(this, score));
            } catch (InterruptedException e) {
                // Interruption is rethrown as an unchecked exception so that process declares no
                // checked exception.
                throw new IllegalStateException(e);
            }
        }
        return new EyeGazeCaptureState(detection, mode, corner, remaining, livenessResult);
    }

    /**
     * Always throws IllegalStateException with the decoded message, so callers must not try to
     * reset this step in place.
     */
    @Override
    public final void reset() {
        int key = Integer.parseInt(NativeReporter.lookup(69491));
        String message = StringsKt.decodeToString(new byte[]{(byte) (key + 168), (byte) (key + 198),
                (byte) (key + 211), (byte) (key + 211), (byte) (key + 212), (byte) (key + 217), (byte) (key + 133),
                (byte) (key + 215), (byte) (key + 202), (byte) (key + 214), (byte) (key + 218), (byte) (key + 202),
                (byte) (key + 216), (byte) (key + 217), (byte) (key + 133), (byte) (key + 216), (byte) (key + 202),
                (byte) (key + 204), (byte) (key + 210), (byte) (key + 202), (byte) (key + 211), (byte) (key + 217),
                (byte) (key + 133), (byte) (key + 200), (byte) (key + 198), (byte) (key + 213), (byte) (key + 217),
                (byte) (key + 218), (byte) (key + 215), (byte) (key + 202), (byte) (key + 133), (byte) (key + 206),
                (byte) (key + 211), (byte) (key + 133), (byte) (key + 216), (byte) (key + 202), (byte) (key + 204),
                (byte) (key + 210), (byte) (key + 202), (byte) (key + 211), (byte) (key + 217), (byte) (key + 133),
                (byte) (key + 200), (byte) (key + 198), (byte) (key + 213), (byte) (key + 217), (byte) (key + 218),
                (byte) (key + 215), (byte) (key + 202), (byte) (key + 133), (byte) (key + 216), (byte) (key + 217),
                (byte) (key + 198), (byte) (key + 217), (byte) (key + 202), (byte) (key + 147)});
        throw new IllegalStateException(message);
    }

    /**
     * Each of the six lookups must parse as an int, or construction throws NumberFormatException
     * before any field is set.
     */
    public EyeGazeCaptureStep(FramePipeline pipeline, LivenessTracker livenessTracker, RecordingSession recordingSession,
            JpegRawImageEncoder encoder, CaptureProcessor captureProcessor, PayloadProcessor payloadProcessor) {
        // Each new step starts with an empty cornerImages list and lastIndex at 0.
        ArrayList list = new ArrayList<>();
        // the decoded strings are computed and discarded
        int key = Integer.parseInt(NativeReporter.lookup(69482));
        StringsKt.decodeToString(new byte[]{(byte) (key + 48), (byte) (key + 68), (byte) (key + 48),
                (byte) (key + 18), (byte) (key + 44), (byte) (key + 69), (byte) (key + 48), (byte) (key + 23),
                (byte) (key + 52), (byte) (key + 65), (byte) (key + 48), (byte) (key + 57), (byte) (key + 48),
                (byte) (key + 62), (byte) (key + 62), (byte) (key + 14), (byte) (key + 58), (byte) (key + 57),
                (byte) (key + 63), (byte) (key + 48), (byte) (key + 67), (byte) (key + 63)});
        int key2 = Integer.parseInt(NativeReporter.lookup(69483));
        StringsKt.decodeToString(new byte[]{(byte) (key2 + 22), (byte) (key2 + 4), (byte) (key2 + 16),
                (byte) (key2 + 19), (byte) (key2 + 15), (byte) (key2 + 8), (byte) (key2 - 13), (byte) (key2 + 21),
                (byte) (key2 + 18), (byte) (key2 + 6), (byte) (key2 + 8), (byte) (key2 + 22), (byte) (key2 + 22),
                (byte) (key2 + 18), (byte) (key2 + 21)});
        int key3 = Integer.parseInt(NativeReporter.lookup(69484));
        StringsKt.decodeToString(new byte[]{(byte) (key3 + 84), (byte) (key3 + 96), (byte) (key3 + 94),
                (byte) (key3 + 97), (byte) (key3 + 99), (byte) (key3 + 86), (byte) (key3 + 100), (byte) (key3 + 100),
                (byte) (key3 + 86), (byte) (key3 + 85), (byte) (key3 + 58), (byte) (key3 + 94), (byte) (key3 + 82),
                (byte) (key3 + 88), (byte) (key3 + 86), (byte) (key3 + 55), (byte) (key3 + 82), (byte) (key3 + 84),
                (byte) (key3 + 101), (byte) (key3 + 96), (byte) (key3 + 99), (byte) (key3 + 106)});
        int key4 = Integer.parseInt(NativeReporter.lookup(69485));
        StringsKt.decodeToString(new byte[]{(byte) (key4 + 47), (byte) (key4 + 39), (byte) (key4 + 54),
                (byte) (key4 + 35), (byte) (key4 + 38), (byte) (key4 + 35), (byte) (key4 + 54), (byte) (key4 + 35),
                (byte) (key4 + 20), (byte) (key4 + 39), (byte) (key4 + 37), (byte) (key4 + 49), (byte) (key4 + 52),
                (byte) (key4 + 38), (byte) (key4 + 39), (byte) (key4 + 52)});
        int key5 = Integer.parseInt(NativeReporter.lookup(69486));
        StringsKt.decodeToString(new byte[]{(byte) (key5 + 8), (byte) (key5 + 20), (byte) (key5 + 19),
                (byte) (key5 + 25), (byte) (key5 + 10), (byte) (key5 + 19), (byte) (key5 + 25), (byte) (key5 - 21),
                (byte) (key5 + 6), (byte) (key5 + 8), (byte) (key5 + 25), (byte) (key5 + 20), (byte) (key5 + 23),
                (byte) (key5 + 30)});
        int key6 = Integer.parseInt(NativeReporter.lookup(69487));
        StringsKt.decodeToString(new byte[]{(byte) (key6 - 2), (byte) (key6 - 16), (byte) (key6 - 14),
                (byte) (key6 - 8), (byte) (key6 - 16), (byte) (key6 - 7), (byte) (key6 - 1), (byte) (key6 - 2)});
        this.pipeline = pipeline;
        this.livenessTracker = livenessTracker;
        this.recordingSession = recordingSession;
        this.encoder = encoder;
        this.captureProcessor = captureProcessor;
        this.payloadProcessor = payloadProcessor;
        cornerImages = list;
    }
}
