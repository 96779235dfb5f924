/*
 * Handles one eye-gaze capture frame by running it through the liveness tracker. When the tracker
 * reports no issues, it consumes the current corner from the pipeline's queue, hands the pipeline
 * a converted FaceFrame and switches the pipeline to its tracker processor. Every frame, passing
 * or not, is then forwarded to the capture processor with a pass flag. The method returns a state
 * holding the detection, the next corner and how many corners remain. The pipeline is shared
 * mutable state whose queue, inputState and processor process writes, and reset is not supported.
 */
package com.bribetra.dot.capture2;

import android.hardware.camera2.TotalCaptureResult;

import com.bribetra.dot.camera2.FrameConverter;
import com.bribetra.dot.camera2.ImageData;
import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.config.NullableLongValue;
import com.bribetra.dot.core.geometry.TiltAngles;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.liveness.eyegaze.Corner;
import com.bribetra.dot.image.BgrRawImage;

import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FrameProcessor2 implements ImageProcessor {
  public final FramePipeline pipeline;
  public final LivenessTracker tracker;
  public final RecordingSession recordingSession;
  public final CaptureProcessor captureProcessor;
  public final FrameConverter frameConverter;

  @Override
  public final EyeGazeCaptureState process(FrameData2 input) {
    int parseInt = Integer.parseInt(NativeReporter.get(66937));
    StringsKt.decodeToString(new byte[]{(byte) (parseInt + 58), (byte) (parseInt + 40), (byte) (parseInt + 52),
        (byte) (parseInt + 55), (byte) (parseInt + 51), (byte) (parseInt + 44)});
    // recordingSession may be null; when present, it is initialized with the pipeline's context on
    // every processed frame, not only the first.
    RecordingSession session = this.recordingSession;
    if (session != null) {
      session.initialize(this.pipeline.config.getContext());
    }
    long timestamp = input.getTimestampNanos();
    BgrRawImage image = input.getImage();
    TiltAngles tiltAngles = input.getTiltAngles();
    // Packs timestamp, image and tilt angles for the tracker; the returned FrameData supplies both
    // the issue list read through getBoxes and the pose used below.
    TimestampedFrame frame = new TimestampedFrame(timestamp, image, tiltAngles);
    FrameData detectionResult = this.tracker.process(frame);
    // A frame without issues completes the current corner
    if (detectionResult.getBoxes().isEmpty()) {
      // Removing here, before the peek further down, means the returned corner and count already
      // reflect this frame: with three corners queued, a passing frame returns the second corner
      // and a size of 2.
      this.pipeline.queue.remove();
      ImageData imageData = frameConverter.convert(input.getImageProxy());
      FramePipeline target = this.pipeline;
      BgrRawImage capturedImage = input.getImage();
      FaceDetector.Face face = detectionResult.getPose().face;
      // The captured image, detected face and converted camera image become the pipeline's input
      // for the processor set on the next line.
      target.inputState = new FaceFrame(capturedImage, face, imageData);
      FramePipeline current = this.pipeline;
      // Switching processors does not end this call: the capture forwarding and state building
      // below still run for the current frame.
      current.setProcessor(current.tracker);
    }
    CaptureProcessor processor = captureProcessor;
    byte[] bytes = input.getImage().getBytes();
    TotalCaptureResult captureResult = input.getCaptureResult();
    List<String> issues = detectionResult.getBoxes();
    int parseInt1 = Integer.parseInt(NativeReporter.get(66938));
    byte b2 = (byte) (parseInt1 + 81);
    byte b3 = (byte) (parseInt1 + 83);
    byte b5 = (byte) (parseInt1 + 109);
    byte b6 = (byte) (parseInt1 + 98);
    byte b7 = (byte) (parseInt1 + 82);
    // passed is false only when the issue list contains one particular issue; a frame with other
    // issues still counts as passed for the capture processor.
    boolean passed = !issues.contains(StringsKt.decodeToString(new byte[]{(byte) (parseInt1 + 84), (byte) (parseInt1 + 79), b2, b3, b5,
        (byte) (parseInt1 + 92), (byte) (parseInt1 + 93), b6, b5, b7, b3, b6, b3, b2, b6, b3, b7}));
    long frameTimestamp = input.getTimestampNanos();
    processor.accept(new CaptureProcessor.CaptureFrame(bytes, captureResult, passed, frameTimestamp));
    // The detection carries a long extra holding null.
    NullableLongValue extras = new NullableLongValue(null);
    FaceAutoCaptureDetection detection = new FaceAutoCaptureDetection(detectionResult, extras);
    CaptureMode2 leaf = CaptureMode2.EYE_GAZE;
    // Cast to Corner; the value comes from the head of the queue after any removal above.
    Corner corner = (Corner) this.pipeline.queue.peek();
    int size = this.pipeline.queue.size();
    return new EyeGazeCaptureState(detection, leaf, corner, size, null);
  }

  @Override
  public final void reset() {
    int parseInt = Integer.parseInt(NativeReporter.get(66939));
    byte b = (byte) (parseInt + 119);
    byte b1 = (byte) (parseInt + 132);
    byte b2 = (byte) (parseInt + 133);
    byte b3 = (byte) (parseInt + 138);
    byte b5 = (byte) (parseInt + 54);
    byte b6 = (byte) (parseInt + 136);
    byte b7 = (byte) (parseInt + 123);
    byte b8 = (byte) (parseInt + 139);
    byte b9 = (byte) (parseInt + 137);
    byte b10 = (byte) (parseInt + 121);
    byte b11 = (byte) (parseInt + 127);
    String message = StringsKt.decodeToString(new byte[]{(byte) (parseInt + 89), b, b1, b1, b2, b3, b5, b6, b7,
        (byte) (parseInt + 135), b8, b7, b9, b3, b5, b9, b7, (byte) (parseInt + 125), (byte) (parseInt + 131),
        b7, b1, b3, b5, b10, b, (byte) (parseInt + 134), b3, b8, b6, b7, b5, b11, b1, b5,
        (byte) (parseInt + 124), b, b10, b7, b5, (byte) (parseInt + 140), b, (byte) (parseInt + 130), b11,
        (byte) (parseInt + 122), b, b3, b11, b2, b1, b5, b9, b3, b, b3, b7, (byte) (parseInt + 68)});
    // Always throws, so this processor cannot be reset in place; its pipeline state changes only
    // through process.
    throw new IllegalStateException(message);
  }

  public FrameProcessor2(FramePipeline pipeline, LivenessTracker tracker, RecordingSession recordingSession,
      CaptureProcessor captureProcessor, FrameConverter frameConverter) {
    int parseInt = Integer.parseInt(NativeReporter.get(66933));
    byte b1 = (byte) (parseInt + 120);
    byte b2 = (byte) (parseInt + 129);
    byte b3 = (byte) (parseInt + 134);
    byte b5 = (byte) (parseInt + 135);
    StringsKt.decodeToString(new byte[]{b1, (byte) (parseInt + 140), b1, (byte) (parseInt + 90), (byte) (parseInt + 116),
        (byte) (parseInt + 141), b1, (byte) (parseInt + 95), (byte) (parseInt + 124), (byte) (parseInt + 137),
        b1, b2, b1, b3, b3, (byte) (parseInt + 86), (byte) (parseInt + 130), b2, b5, b1,
        (byte) (parseInt + 139), b5});
    int parseInt1 = Integer.parseInt(NativeReporter.get(66934));
    byte b6 = (byte) (parseInt1 + 57);
    byte b7 = (byte) (parseInt1 + 43);
    byte b8 = (byte) (parseInt1 + 56);
    byte b9 = (byte) (parseInt1 + 53);
    StringsKt.decodeToString(new byte[]{b6, (byte) (parseInt1 + 39), (byte) (parseInt1 + 51), (byte) (parseInt1 + 54),
        (byte) (parseInt1 + 50), b7, (byte) (22 + parseInt1), b8, b9, (byte) (parseInt1 + 41), b7, b6, b6, b9,
        b8});
    int parseInt2 = Integer.parseInt(NativeReporter.get(66935));
    byte b10 = (byte) (parseInt2 + 183);
    byte b11 = (byte) (parseInt2 + 198);
    byte b12 = (byte) (parseInt2 + 179);
    byte b13 = (byte) (parseInt2 + 182);
    byte b14 = (byte) (parseInt2 + 196);
    StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 191), b10, b11, b12, b13, b12, b11, b12, (byte) (parseInt2 + 164),
        b10, (byte) (parseInt2 + 181), (byte) (parseInt2 + 193), b14, b13, b10, b14});
    int parseInt3 = Integer.parseInt(NativeReporter.get(66936));
    byte b15 = (byte) (parseInt3 + 104);
    byte b16 = (byte) (parseInt3 + 117);
    byte b17 = (byte) (parseInt3 + 115);
    StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 124), (byte) (parseInt3 + 120), (byte) (parseInt3 + 121),
        (byte) (parseInt3 + 55), (byte) (parseInt3 + 53), (byte) (parseInt3 + 51), (byte) (parseInt3 + 76),
        (byte) (parseInt3 + 112), (byte) (parseInt3 + 100), (byte) (parseInt3 + 106), b15,
        (byte) (parseInt3 + 70), b16, (byte) (parseInt3 + 114), b17, b17, b15, b16});
    // All five collaborators are stored as given; recordingSession is the only one that process
    // checks for null.
    this.pipeline = pipeline;
    this.tracker = tracker;
    this.recordingSession = recordingSession;
    this.captureProcessor = captureProcessor;
    this.frameConverter = frameConverter;
  }
}
