/*
 * Turns camera frames into face-capture state for a live preview. launchProcessing works out a
 * crop for a frame, stores it in lastResult and publishes a RectangleScore through result. prepare
 * reads the preview rectangle from that stored crop, builds a FaceCaptureSession from the
 * analyzer's settings and keeps it in pipeline, which analyze and release2 then use. analyze wraps
 * each frame with its timestamp, tilt and capture result, runs it through the session, turns
 * validator identifiers into capture hints via the shared ModuleIndex, and publishes the outcome
 * through state from a coroutine. addTrackedId adds a liveness event to the same state flow.
 */
package com.bribetra.dot.capture2;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.ImageProxy;
import androidx.camera.video.Recorder;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.bribetra.dot.capture.BaseFrameAnalyzer;
import com.bribetra.dot.capture.CallbackScheduler;
import com.bribetra.dot.capture.CameraController2;
import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.CameraControllerFactory;
import com.bribetra.dot.capture.FrameSpec;
import com.bribetra.dot.capture.PreviewLayout;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.capture.RecordingSessionProvider;
import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.config.RectangleAligner;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.core.geometry.TiltAngles;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.facecapture.HighRatioCropFactory;
import com.bribetra.dot.facecapture.PreviewCrop;
import com.bribetra.dot.face.detection.FaceDetectionQuery;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeExtKt;
import com.bribetra.dot.serialization.CipherAdapter;
import com.bribetra.dot.serialization.RuntimeConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import strings.NativeReporter;

public final class FaceCameraAnalyzer extends BaseFrameAnalyzer implements FrameAnalyzer3 {
    public final Context context;
    public final ImageSize imageSize;
    /**
     * Set by prepare and read by analyze and release2, so prepare has to run before either of them
     * touches the session.
     */
    public SessionHandle pipeline;
    /**
     * Written by launchProcessing and read back there and in prepare; its value is used both as a
     * PreviewCrop and as a PreviewLayout.
     */
    public PreviewCrop lastResult;
    /**
     * Its min and max go to ScaleCalculator on the first processed frame and into
     * FaceDetectionSettings in prepare.
     */
    public final IntervalDouble faceSizeRange;
    public final ScoreConfig settings;
    public final FaceDetectionQuery detectionQuery;
    public final String modelId;
    public final Recorder recorder;
    /**
     * Shared across frames: its resolver picks identifiers, its mapping turns them into
     * CaptureHint values, and its entries set remembers hints already reported. Shown code only
     * ever adds to entries.
     */
    public final ModuleIndex sessionState;
    /**
     * Becomes true only after the first size computation in analyze succeeds, so the size listener
     * runs on one frame and is not repeated afterwards.
     */
    public boolean warmedUp;

    /**
     * Writable half of the capture state; readers get the read-only state view, and writers update
     * it by compare-and-set so concurrent changes are not lost.
     */
    public final MutableStateFlow<FaceCaptureState> mutableState;
    public final StateFlow<FaceCaptureState> state;

    /**
     * Passed to the crop factory so the crop matches how the preview view scales the camera image.
     */
    public final PreviewView.ScaleType scaleType;
    /**
     * Starts as null in the constructor and holds the latest RectangleScore once launchProcessing
     * has run for a frame.
     */
    public final MutableStateFlow<RectangleScore> mutableResult;
    public final StateFlow<RectangleScore> result;

    /**
     * Computes the crop for one frame, stores it in lastResult, aligns the crop rectangle against
     * the preview rectangle and derives a scale. Both results go out through two coroutines on the
     * analyzer's scope.
     */
    public static final void launchProcessing(FaceCameraAnalyzer faceCameraAnalyzer, ImageProxy imageProxy) {
        // The frame's own width and height, compared below with the analyzer's configured
        // imageSize.
        ImageSize size = new ImageSize(imageProxy.getWidth(), imageProxy.getHeight());
        // Rotation comes from the frame's rotation degrees, so the crop accounts for sensor
        // orientation.
        ImageRotation rotation = ImageRotation.Companion.of(imageProxy.getImageInfo().getRotationDegrees());
        // The crop is worked out from frame size, configured target size, rotation and scale type
        // together, and a new factory product is used for each call.
        PreviewCrop previewCrop = HighRatioCropFactory.INSTANCE.create().createCrop(size, faceCameraAnalyzer.imageSize,
                rotation, faceCameraAnalyzer.scaleType);
        // Stored before the reads below, so each later read of lastResult in this method returns
        // this same crop.
        faceCameraAnalyzer.lastResult = previewCrop;
        RectangleAligner aligner = RectangleAligner.INSTANCE;
        if (previewCrop == null) {
            int parseInt = Integer.parseInt(NativeReporter.lookup(65746));
            byte b = (byte) (parseInt + 34);
            StringsKt.decodeToString(new byte[]{(byte) (parseInt + 45), (byte) (parseInt + 47), b, (byte) (parseInt + 51),
                    (byte) (parseInt + 38), b, (byte) (parseInt + 52)});
            previewCrop = null;
        }
        // The crop rectangle in frame coordinates, the first input to the aligner.
        RectangleDouble rectangleDouble = previewCrop.getCropRect();
        int parseInt = Integer.parseInt(NativeReporter.lookup(65747));
        byte b = (byte) (parseInt + 189);
        byte b1 = (byte) (parseInt + 176);
        byte b2 = (byte) (parseInt + 193);
        byte b3 = (byte) (parseInt + 180);
        byte b4 = (byte) (parseInt + 183);
        byte b5 = (byte) (parseInt + 172);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 187), b, b1, b2, b3, b1, (byte) (parseInt + 194),
                (byte) (parseInt + 121), b2, b3, (byte) (parseInt + 190), b3, (byte) (parseInt + 173), b4, b1,
                (byte) (parseInt + 153), (byte) (parseInt + 186), b, (byte) (parseInt + 184), b5, b4, b3,
                (byte) (parseInt + 197), b1, (byte) (parseInt + 175), (byte) (parseInt + 157), b1,
                (byte) (parseInt + 174), (byte) (parseInt + 191), b5, (byte) (parseInt + 185), (byte) (parseInt + 178),
                b4, b1});
        PreviewLayout previewLayout = faceCameraAnalyzer.lastResult;
        if (previewLayout == null) {
            int parseInt1 = Integer.parseInt(NativeReporter.lookup(65748));
            byte b6 = (byte) (parseInt1 + 21);
            StringsKt.decodeToString(new byte[]{(byte) (parseInt1 + 32), (byte) (parseInt1 + 34), b6, (byte) (parseInt1 + 38),
                    (byte) (parseInt1 + 25), b6, (byte) (parseInt1 + 39)});
            previewLayout = null;
        }
        // The preview rectangle from the same crop, the second input to the aligner.
        RectangleDouble rectangleDouble2 = previewLayout.getPreviewRect();
        int parseInt1 = Integer.parseInt(NativeReporter.lookup(65749));
        byte b6 = (byte) (parseInt1 + 117);
        byte b7 = (byte) (parseInt1 + 104);
        byte b8 = (byte) (parseInt1 + 108);
        byte b10 = (byte) (parseInt1 + 103);
        byte b11 = (byte) (parseInt1 + 119);
        byte b12 = (byte) (parseInt1 + 102);
        byte b13 = (byte) (parseInt1 + 114);
        byte b14 = (byte) (parseInt1 + 113);
        byte b15 = (byte) (parseInt1 + 100);
        byte b16 = (byte) (parseInt1 + 111);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt1 + 115), b6, b7, (byte) (parseInt1 + 121), b8, b7,
                (byte) (parseInt1 + 122), (byte) (parseInt1 + 49), b10, b7, b11, b7, b12, b11, b8, b13, b14,
                (byte) (parseInt1 + 81), b13, b6, (byte) (parseInt1 + 112), b15, b16, b8, (byte) (parseInt1 + 125), b7,
                b10, (byte) (parseInt1 + 85), b7, b12, b11, b15, b14, (byte) (parseInt1 + 106), b16, b7});
        // The aligned rectangle is what RectangleScore carries as its geometry.
        RectangleDouble rectangleDouble3 = aligner.alignRectangle(rectangleDouble, rectangleDouble2);
        PreviewLayout previewLayout2 = faceCameraAnalyzer.lastResult;
        if (previewLayout2 == null) {
            int parseInt2 = Integer.parseInt(NativeReporter.lookup(65750));
            byte b17 = (byte) (parseInt2 + 135);
            StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 146), (byte) (parseInt2 + 148), b17, (byte) (parseInt2 + 152),
                    (byte) (parseInt2 + 139), b17, (byte) (parseInt2 + 153)});
            previewLayout2 = null;
        }
        // Image size held by the crop, used with the crop's scale in the conversion below.
        ImageSize imageSize = previewLayout2.getImageSize();
        int parseInt2 = Integer.parseInt(NativeReporter.lookup(65751));
        byte b17 = (byte) (parseInt2 + 130);
        byte b18 = (byte) (parseInt2 + 117);
        byte b19 = (byte) (parseInt2 + 121);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 128), b17, b18, (byte) (parseInt2 + 134), b19, b18,
                (byte) (parseInt2 + 135), (byte) (parseInt2 + 62), (byte) (parseInt2 + 131), (byte) (parseInt2 + 127),
                (byte) (parseInt2 + 133), b17, (byte) (parseInt2 + 115), b18, (byte) (parseInt2 + 89),
                (byte) (parseInt2 + 125), (byte) (parseInt2 + 113), (byte) (parseInt2 + 119), b18,
                (byte) (parseInt2 + 99), b19, (byte) (parseInt2 + 138), b18});
        PreviewCrop previewCrop2 = faceCameraAnalyzer.lastResult;
        if (previewCrop2 == null) {
            int parseInt3 = Integer.parseInt(NativeReporter.lookup(65752));
            byte b20 = (byte) (parseInt3 + 137);
            StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 148), (byte) (parseInt3 + 150), b20, (byte) (parseInt3 + 154),
                    (byte) (parseInt3 + 141), b20, (byte) (parseInt3 + 155)});
            previewCrop2 = null;
        }
        // Combines the crop's scale with the image size; the result is divided by the crop width
        // on the next use.
        double convertRatioToShorterSideToWidth = ImageSizeExtKt.convertRatioToShorterSideToWidth(imageSize, previewCrop2.getScale());
        PreviewLayout previewLayout3 = faceCameraAnalyzer.lastResult;
        if (previewLayout3 == null) {
            int parseInt3 = Integer.parseInt(NativeReporter.lookup(65753));
            byte b20 = (byte) (parseInt3 - 7);
            StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 4), (byte) (parseInt3 + 6), b20, (byte) (parseInt3 + 10),
                    (byte) (parseInt3 - 3), b20, (byte) (parseInt3 + 11)});
            previewLayout3 = null;
        }
        // Dividing by the crop rectangle's width gives a per-unit scale. For example, a converted
        // value of 0.5 and a crop width of 250 give 0.5 / 250 = 0.002.
        double scale = convertRatioToShorterSideToWidth / previewLayout3.getCropRect().calculateWidth();
        // Pairs the aligned rectangle with the derived scale as one value for publishing.
        RectangleScore rectangleScore = new RectangleScore(rectangleDouble3, scale);
        // The first coroutine receives the new score; the second below receives only the analyzer.
        // Each is launched with the default start on the analyzer's scope.
        BuildersKt.launch(faceCameraAnalyzer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateUpdateLambda(faceCameraAnalyzer, rectangleScore));
        BuildersKt.launch(faceCameraAnalyzer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetStateSuspendLambda(faceCameraAnalyzer));
    }

    /**
     * Adds a liveness event to the active hints of the capture state and leaves detection, phase,
     * smile result and pending hints as they were.
     */
    public final void addTrackedId(LivenessEvent livenessEvent) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(65754));
        byte b = (byte) (parseInt + 192);
        StringsKt.decodeToString(new byte[]{b, (byte) (parseInt + 209), b, (byte) (parseInt + 201), (byte) (parseInt + 207)});
        MutableStateFlow<FaceCaptureState> mutableStateFlow = this.mutableState;
        FaceCaptureState expected;
        FaceCaptureState current;
        Set activeHints;
        // Retries until the state is replaced without a concurrent change in between.
        do {
            // expected and current refer to the same snapshot; compareAndSet below succeeds only
            // if the flow still holds it.
            expected = current = mutableStateFlow.getValue();
            // The new hint set comes from the read-only view of this same flow. Adding an event
            // that is already present leaves the set's contents unchanged.
            activeHints = SetsKt.plus(this.state.getValue().getActiveHints(), livenessEvent);
        } while (!mutableStateFlow.compareAndSet(expected, current.copy(current.getDetection(), current.getPhase(),
                current.getSmileResult(), activeHints, current.getPendingHints())));
    }

    /**
     * Processes a frame only while the task runner reports running; it pauses the runner while
     * working and stops it at the end. Every frame goes to stopAndThen together with its
     * ImageProxy.
     */
    @Override
    public final void analyze(ImageProxy imageProxy) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(65755));
        StringsKt.decodeToString(new byte[]{});
        if (getTaskRunner().isRunning()) {
            // Pausing before the work keeps further frames from starting the same path while this
            // one is in progress.
            getTaskRunner().pause();
            // Runs on the first processed frame only; its result feeds the size listener and
            // nothing else in this method.
            if (!this.warmedUp) {
                try {
                    // The minimum face size comes from the frame's width and height together with
                    // the face size range, and only the calculator's value field is used.
                    int minFaceSize = ScaleCalculator.fromShorterSide(imageProxy.getWidth(), imageProxy.getHeight(),
                            this.faceSizeRange.getMin(), this.faceSizeRange.getMax()).value;
                    int width = imageProxy.getWidth();
                    int height = imageProxy.getHeight();
                    ImageSize size = new ImageSize(width, height);
                    // The listener gets the minimum face size and the frame size.
                    SizeListenerFactory.createSizeListener().onSizeChanged(minFaceSize, size);
                } catch (Exception e) {
                    int parseInt1 = Integer.parseInt(NativeReporter.lookup(65756));
                    byte b = (byte) (parseInt1 + 49);
                    byte b1 = (byte) (parseInt1 + 107);
                    byte b2 = (byte) (parseInt1 + 111);
                    byte b3 = (byte) (parseInt1 + 115);
                    byte b4 = (byte) (parseInt1 + 126);
                    byte b5 = (byte) (parseInt1 + 121);
                    byte b6 = (byte) (parseInt1 + 120);
                    byte b7 = (byte) (parseInt1 + 118);
                    byte b8 = (byte) (parseInt1 + 56);
                    byte b10 = (byte) (parseInt1 + 42);
                    String message = StringsKt.decodeToString(new byte[]{b, (byte) (parseInt1 + 112), b1, (byte) (parseInt1 + 109), b2,
                            (byte) (parseInt1 + 93), b3, (byte) (parseInt1 + 132), b2, (byte) (parseInt1 + 92), b1, b4,
                            b3, b5, (byte) (parseInt1 + 83), b6, b4, b2, (byte) (parseInt1 + 124),
                            (byte) (parseInt1 + 128), b1, b7, b8, (byte) (parseInt1 + 119), b3, b6, b, b10, b3,
                            (byte) (parseInt1 + 125), b10, b4, b5, b5, b10, b7, b5, (byte) (parseInt1 + 129), b8});
                    throw new IllegalArgumentException(message, e);
                }
                // Set only after the listener call returned without throwing.
                this.warmedUp = true;
            }
            // CameraX gives image timestamps in nanoseconds; dividing by 1,000,000 turns them into
            // milliseconds. For example, 2,500,000,000 ns becomes 2500 ms.
            long timestamp = imageProxy.getImageInfo().getTimestamp() / 1000000L;
            // Converts the frame's pixels into a BGR image for the detection pipeline.
            BgrRawImage bgrRawImage = BgrRawImageFactory.create(imageProxy);
            // Tilt angles and the camera capture result come from the base analyzer and are
            // bundled with the frame.
            TiltAngles tiltAngles = getTiltAngles();
            TotalCaptureResult captureResult = getCaptureResult();
            // The snapshot keeps the original ImageProxy next to the converted image and the
            // millisecond timestamp.
            CameraFrameSnapshot cameraFrameSnapshot = new CameraFrameSnapshot(timestamp, bgrRawImage, tiltAngles, captureResult, imageProxy);
            SessionHandle sessionHandle = this.pipeline;
            if (sessionHandle == null) {
                int parseInt1 = Integer.parseInt(NativeReporter.lookup(65757));
                byte b = (byte) (parseInt1 + 184);
                byte b1 = (byte) (parseInt1 + 174);
                byte b2 = (byte) (parseInt1 + 177);
                byte b3 = (byte) (parseInt1 + 170);
                byte b4 = (byte) (parseInt1 + 179);
                byte b5 = (byte) (parseInt1 + 180);
                byte b6 = (byte) (parseInt1 + 183);
                StringsKt.decodeToString(new byte[]{b, (byte) (parseInt1 + 178), b1, b2, b3, (byte) (parseInt1 + 145), b1,
                        (byte) (parseInt1 + 187), b3, b4, b3, b, b, (byte) (parseInt1 + 136), b5, b4,
                        (byte) (parseInt1 + 185), b6, b5, b2, b2, b3, b6});
                sessionHandle = null;
            }
            int parseInt1 = Integer.parseInt(NativeReporter.lookup(65758));
            StringsKt.decodeToString(new byte[]{});
            // Uses the session that prepare built; the snapshot is processed by that session's
            // output.
            FaceCaptureSession session = sessionHandle.session;
            int parseInt2 = Integer.parseInt(NativeReporter.lookup(65759));
            StringsKt.decodeToString(new byte[]{});
            // The returned AutoCaptureState supplies the validator identifiers and the liveness
            // result used below.
            AutoCaptureState autoCaptureState = session.output.process(cameraFrameSnapshot);
            ModuleIndex moduleIndex = this.sessionState;
            // Turning the identifiers into a set drops duplicates before they reach the resolver.
            Set validatorIds = CollectionsKt.toSet(autoCaptureState.getDetection().getValidatorIdentifiers());
            int parseInt3 = Integer.parseInt(NativeReporter.lookup(65760));
            byte b = (byte) (parseInt3 + 72);
            byte b1 = (byte) (parseInt3 + 80);
            byte b2 = (byte) (parseInt3 + 75);
            byte b3 = (byte) (parseInt3 + 91);
            byte b4 = (byte) (parseInt3 + 89);
            byte b5 = (byte) (parseInt3 + 76);
            StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 93), b, (byte) (parseInt3 + 83), b1, b2, b, b3,
                    (byte) (parseInt3 + 86), b4, (byte) (parseInt3 + 48), b2, b5, (byte) (parseInt3 + 85), b3, b1,
                    (byte) (parseInt3 + 77), b1, b5, b4, (byte) (parseInt3 + 90)});
            // The resolver gets the frame time in milliseconds along with the identifiers and
            // returns the identifiers it selects.
            Set<String> selectedIds = moduleIndex.resolver.resolve(timestamp, validatorIds);
            ArrayList list = new ArrayList<>();
            for (String id : selectedIds) {
                // Identifiers with no entry in the mapping produce no hint and are skipped.
                CaptureHint hint = (CaptureHint) moduleIndex.mapping.get(id);
                if (hint != null) {
                    list.add(hint);
                }
            }
            // Several identifiers can map to the same hint; the set keeps one of each.
            Iterable hints = CollectionsKt.toSet(list);
            // Keeps only the hints that were not reported before and remembers them.
            LinkedHashSet newHints = new LinkedHashSet<>();
            for (CaptureHint hint : (Iterable<CaptureHint>) hints) {
                if (!moduleIndex.entries.contains(hint)) {
                    newHints.add(hint);
                    moduleIndex.entries.add(hint);
                }
            }
            // Holds every selected identifier but only the hints first seen on this frame. For
            // example, with selected ids a and b both mapped to a hint already in entries,
            // newHints is empty.
            SelectionState selectionState = new SelectionState(selectedIds, newHints);
            // Only a frame whose state carries a liveness result triggers the preview call on the
            // task runner, made with default arguments.
            if (autoCaptureState.getLiveness() != null) {
                CameraController2.Defaults.startPreview(getTaskRunner(), null, 1, null);
            }
            // Publishing happens in a coroutine on the analyzer's scope, not on the analysis
            // thread.
            BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateUpdateCoroutine(this, autoCaptureState, selectionState));
            // Ends the running phase that began with the pause above.
            getTaskRunner().stop();
        }
        // Reached on the normal path whether or not the runner was running, so each such frame is
        // closed before the runner is told to stop.
        imageProxy.close();
        // The callback receives the analyzer and the frame's ImageProxy and is run through
        // stopAndThen on the task runner.
        getTaskRunner().stopAndThen(new ImageProxyCallback2(this, imageProxy));
    }

    /**
     * Builds the detection settings, auto-capture tracker, optional recording, encoder and cipher,
     * then combines them into one FaceCaptureSession held in pipeline. It reads the preview
     * rectangle from lastResult, so a crop has to be stored first.
     */
    @Override
    public final void prepare() {
        Context context = this.context;
        IntervalDouble intervalDouble = this.faceSizeRange;
        PreviewLayout previewLayout = this.lastResult;
        if (previewLayout == null) {
            int parseInt = Integer.parseInt(NativeReporter.lookup(65761));
            byte b = (byte) (parseInt + 37);
            StringsKt.decodeToString(new byte[]{(byte) (parseInt + 48), (byte) (parseInt + 50), b, (byte) (parseInt + 54),
                    (byte) (parseInt + 41), b, (byte) (parseInt + 55)});
            previewLayout = null;
        }
        // The preview rectangle limits the region the detection settings work with and goes to the
        // controller as its rectangle.
        RectangleDouble rectangleDouble = previewLayout.getPreviewRect();
        int parseInt = Integer.parseInt(NativeReporter.lookup(65762));
        byte b = (byte) (parseInt + 178);
        byte b1 = (byte) (parseInt + 165);
        byte b2 = (byte) (parseInt + 169);
        byte b3 = (byte) (parseInt + 164);
        byte b4 = (byte) (parseInt + 180);
        byte b5 = (byte) (parseInt + 163);
        byte b6 = (byte) (parseInt + 175);
        byte b7 = (byte) (parseInt + 174);
        byte b8 = (byte) (parseInt + 161);
        byte b10 = (byte) (parseInt + 172);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 176), b, b1, (byte) (parseInt + 182), b2, b1, (byte) (parseInt + 183),
                (byte) (parseInt + 110), b3, b1, b4, b1, b5, b4, b2, b6, b7, (byte) (parseInt + 142), b6, b,
                (byte) (parseInt + 173), b8, b10, b2, (byte) (parseInt + 186), b1, b3, (byte) (parseInt + 146), b1, b5,
                b4, b8, b7, (byte) (parseInt + 167), b10, b1});
        ScoreConfig scoreConfig = this.settings;
        FaceDetectionQuery faceDetectionQuery = this.detectionQuery;
        String model = this.modelId;
        // Bundles the constructor's settings with the preview rectangle; later steps read the
        // context, interval, rectangle, query and label back from this object.
        FaceDetectionSettings faceDetectionSettings = new FaceDetectionSettings(context, intervalDouble, rectangleDouble,
                scoreConfig, faceDetectionQuery, model);
        Recorder recorder = this.recorder;
        // The frame spec from the base analyzer goes to the capture controller.
        FrameSpec frameSpec = getSession();
        int parseInt1 = Integer.parseInt(NativeReporter.lookup(65763));
        byte b11 = (byte) (parseInt1 + 159);
        byte b12 = (byte) (parseInt1 + 158);
        byte b13 = (byte) (parseInt1 + 153);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt1 + 147), b11, b12, (byte) (parseInt1 + 150), b13,
                (byte) (parseInt1 + 151), (byte) (parseInt1 + 165), (byte) (parseInt1 + 162), (byte) (parseInt1 + 145),
                (byte) (parseInt1 + 164), b13, b11, b12});
        // One converter instance is shared by the tracker factory, the tracking start call and the
        // session, so they all work on the same tracked faces.
        FaceDetectionConverter faceTracker = new FaceDetectionConverter();
        // The same capture processor is given to the tracker factory and to the session.
        CaptureProcessor captureProcessor = CameraControllerFactory.INSTANCE.createController(faceDetectionSettings.getLabel(), frameSpec,
                faceDetectionSettings.getRectangle());
        int parseInt2 = Integer.parseInt(NativeReporter.lookup(65764));
        byte b14 = (byte) (parseInt2 + 97);
        byte b15 = (byte) (parseInt2 + 87);
        byte b16 = (byte) (parseInt2 + 90);
        byte b17 = (byte) (parseInt2 + 83);
        byte b18 = (byte) (parseInt2 + 92);
        byte b19 = (byte) (parseInt2 + 49);
        byte b20 = (byte) (parseInt2 + 93);
        byte b21 = (byte) (parseInt2 + 98);
        byte b22 = (byte) (parseInt2 + 96);
        StringsKt.decodeToString(new byte[]{b14, (byte) (parseInt2 + 91), b15, b16, b17, (byte) (parseInt2 + 58), b15,
                (byte) (parseInt2 + 100), b17, b18, b17, b14, b14, b19, b20, b18, b21, b22, b20, b16, b16, b17, b22,
                b19, b20, b18, (byte) (parseInt2 + 84), b15, (byte) (parseInt2 + 85), (byte) (parseInt2 + 99), b22,
                (byte) (parseInt2 + 79), b21, b15, b20, b18});
        int parseInt3 = Integer.parseInt(NativeReporter.lookup(65765));
        byte b23 = (byte) (parseInt3 + 13);
        byte b24 = (byte) (parseInt3 + 28);
        byte b25 = (byte) (parseInt3 + 11);
        byte b26 = (byte) (23 + parseInt3);
        byte b27 = (byte) (26 + parseInt3);
        byte b28 = (byte) (parseInt3 - 18);
        byte b29 = (byte) (parseInt3 + 9);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 12), b23, b24, b23, b25, b24, b26, b27, b28, b29, b25, b23, b28, b29,
                b25, b24, b26, b27, (byte) (parseInt3 + 33)});
        int parseInt4 = Integer.parseInt(NativeReporter.lookup(65766));
        byte b30 = (byte) (parseInt4 + 147);
        byte b31 = (byte) (parseInt4 + 162);
        byte b32 = (byte) (parseInt4 + 143);
        byte b33 = (byte) (parseInt4 + 146);
        byte b34 = (byte) (parseInt4 + 160);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt4 + 155), b30, b31, b32, b33, b32, b31, b32, (byte) (parseInt4 + 128),
                b30, (byte) (parseInt4 + 145), (byte) (parseInt4 + 157), b34, b33, b30, b34});
        // The default validators plus an ExpressionCheck, in a new list. The same list is used in
        // the detection config and when tracking starts, so both apply the same checks.
        List validators = CollectionsKt.plus(DefaultValidatorsKt.getDefaultValidators(), new ExpressionCheck());
        FaceDetectionQuery query = faceDetectionSettings.getQuery();
        TrackerFactory autoCaptureFactory = TrackerFactory.INSTANCE;
        // The auto-capture session combines the detection config, the shared converter, a tracking
        // object built on it, a ScoreComparator and the capture processor.
        AutoCaptureSession2 autoCapture = TrackerFactory.create(new FaceDetectionConfig(faceDetectionSettings.getContext(), validators,
                faceDetectionSettings.getInterval(), 1, 1000, faceDetectionSettings.getRectangle(), query, null), faceTracker,
                FaceTrackFactory.startTracking(faceTracker, validators), new ScoreComparator(), captureProcessor);
        // Recording is set up only when a Recorder was given; otherwise the session gets null for
        // it.
        RecordingSession recordingSession = recorder != null ? RecordingSessionProvider.INSTANCE.createSession(recorder) : null;
        // A new segment tracker, encoder and cipher adapter are made for each prepare call and
        // owned by the session built below.
        TimeSegmentTracker recordingTrigger = new TimeSegmentTracker();
        JpegRawImageEncoder jpegRawImageEncoder = new JpegRawImageEncoder();
        CipherAdapter cipherAdapter = RuntimeConfig.INSTANCE.create();
        FaceCaptureSession captureSession = new FaceCaptureSession(faceDetectionSettings, autoCapture, faceTracker, recordingSession,
                recordingTrigger, jpegRawImageEncoder, captureProcessor, cipherAdapter);
        // Wrapping the session in a handle replaces whatever handle was stored before; release2
        // closes the session held at the time it is called.
        this.pipeline = new SessionHandle(captureSession);
    }

    /**
     * Closes the session held in pipeline, which ends the pipeline prepare built.
     */
    @Override
    public final void release2() {
        SessionHandle sessionHandle = this.pipeline;
        if (sessionHandle == null) {
            int parseInt = Integer.parseInt(NativeReporter.lookup(65767));
            byte b = (byte) (parseInt + 230);
            byte b1 = (byte) (parseInt + 220);
            byte b2 = (byte) (parseInt + 223);
            byte b3 = (byte) (parseInt + 216);
            byte b4 = (byte) (parseInt + 225);
            byte b5 = (byte) (parseInt + 226);
            byte b6 = (byte) (parseInt + 229);
            StringsKt.decodeToString(new byte[]{b, (byte) (parseInt + 224), b1, b2, b3, (byte) (parseInt + 191), b1,
                    (byte) (parseInt + 233), b3, b4, b3, b, b, (byte) (parseInt + 182), b5, b4, (byte) (parseInt + 231),
                    b6, b5, b2, b2, b3, b6});
            sessionHandle = null;
        }
        sessionHandle.session.close();
    }

    /**
     * Passes the scheduler, scope and executor to the base analyzer and keeps the other arguments
     * for launchProcessing, prepare and analyze to read.
     */
    public FaceCameraAnalyzer(CallbackScheduler callbackScheduler, ExecutorService executorService,
            LifecycleCoroutineScope scope, Context context, ImageSize imageSize, PreviewView.ScaleType scaleType,
            IntervalDouble intervalDouble, ScoreConfig scoreConfig, FaceDetectionQuery faceDetectionQuery, String label,
            Recorder recorder, ModuleIndex moduleIndex) {
        super(callbackScheduler, scope, executorService);
        int parseInt = Integer.parseInt(NativeReporter.lookup(65737));
        byte b = (byte) (parseInt + 156);
        byte b1 = (byte) (parseInt + 149);
        byte b2 = (byte) (parseInt + 147);
        StringsKt.decodeToString(new byte[]{b, (byte) (parseInt + 153), (byte) (parseInt + 150), b1, b2, (byte) (parseInt + 169), b2,
                b, b1});
        int parseInt1 = Integer.parseInt(NativeReporter.lookup(65738));
        byte b3 = (byte) (parseInt1 + 74);
        byte b4 = (byte) (parseInt1 + 72);
        byte b5 = (byte) (parseInt1 + 76);
        byte b6 = (byte) (parseInt1 + 89);
        StringsKt.decodeToString(new byte[]{b3, b4, (byte) (parseInt1 + 84), b5, b6, b4, (byte) (parseInt1 + 44),
                (byte) (parseInt1 + 95), b5, b3, (byte) (parseInt1 + 92), (byte) (parseInt1 + 91),
                (byte) (parseInt1 + 86), b6});
        int parseInt2 = Integer.parseInt(NativeReporter.lookup(65739));
        byte b7 = (byte) (parseInt2 + 191);
        byte b8 = (byte) (parseInt2 + 196);
        byte b10 = (byte) (parseInt2 + 197);
        byte b11 = (byte) (parseInt2 + 187);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 195), (byte) (parseInt2 + 183), b7, b8, (byte) (parseInt2 + 153),
                b10, (byte) (parseInt2 + 200), b10, (byte) (parseInt2 + 203), (byte) (parseInt2 + 202), b7, b8, b11,
                (byte) (parseInt2 + 169), (byte) (parseInt2 + 185), b10, (byte) (parseInt2 + 198), b11});
        int parseInt3 = Integer.parseInt(NativeReporter.lookup(65740));
        byte b12 = (byte) (parseInt3 + 149);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 132), (byte) (parseInt3 + 144), (byte) (parseInt3 + 143), b12,
                (byte) (parseInt3 + 134), (byte) (parseInt3 + 153), b12});
        String lookupValue = NativeReporter.lookup(65741);
        int parseInt4 = Integer.parseInt(lookupValue);
        byte b13 = (byte) (parseInt4 + 175);
        byte b14 = (byte) (parseInt4 + 179);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt4 + 186), (byte) (parseInt4 + 188), b13, (byte) (parseInt4 + 192), b14,
                b13, (byte) (parseInt4 + 193), (byte) (parseInt4 + 157), b14, (byte) (parseInt4 + 196), b13});
        int parseInt5 = Integer.parseInt(NativeReporter.lookup(65742));
        byte b15 = (byte) (parseInt5 - 16);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt5 - 2), (byte) (parseInt5 - 18), (byte) (parseInt5 - 20),
                (byte) (parseInt5 - 9), b15, (byte) (parseInt5 - 33), (byte) (parseInt5 + 4), (byte) (parseInt5 - 5),
                b15});
        int parseInt6 = Integer.parseInt(NativeReporter.lookup(65743));
        byte b16 = (byte) (parseInt6 + 48);
        byte b17 = (byte) (parseInt6 + 52);
        byte b18 = (byte) (parseInt6 + 56);
        byte b19 = (byte) (parseInt6 + 67);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt6 + 53), b16, (byte) (parseInt6 + 50), b17, (byte) (parseInt6 + 34), b18,
                (byte) (parseInt6 + 73), b17, (byte) (parseInt6 + 33), b16, b19, b18, (byte) (parseInt6 + 62),
                (byte) (parseInt6 + 24), (byte) (parseInt6 + 61), b19, b17, (byte) (parseInt6 + 65),
                (byte) (parseInt6 + 69), b16, (byte) (parseInt6 + 59)});
        int parseInt7 = Integer.parseInt(lookupValue);
        byte b20 = (byte) (parseInt7 + 191);
        byte b21 = (byte) (parseInt7 + 182);
        byte b22 = (byte) (parseInt7 + 179);
        byte b23 = (byte) (parseInt7 + 190);
        byte b24 = (byte) (parseInt7 + 188);
        byte b25 = (byte) (parseInt7 + 175);
        byte b26 = (byte) (parseInt7 + 178);
        byte b27 = (byte) (parseInt7 + 189);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt7 + 187), b20, (byte) (parseInt7 + 171), b21, b22, b23,
                (byte) (parseInt7 + 195), (byte) (parseInt7 + 139), b23, b23, b24, b22, (byte) (parseInt7 + 172), b20,
                b23, b25, (byte) (parseInt7 + 158), b26, b24, b25, b27, b26, (byte) (parseInt7 + 185), b21,
                (byte) (parseInt7 + 174), b27});
        int parseInt8 = Integer.parseInt(NativeReporter.lookup(65744));
        StringsKt.decodeToString(new byte[]{});
        int parseInt9 = Integer.parseInt(NativeReporter.lookup(65745));
        byte b28 = (byte) (parseInt9 + 82);
        byte b29 = (byte) (parseInt9 + 93);
        byte b30 = (byte) (parseInt9 + 101);
        byte b31 = (byte) (parseInt9 + 96);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt9 + 86), (byte) (parseInt9 + 100), (byte) (parseInt9 + 84), b28, b29,
                b28, b30, (byte) (parseInt9 + 90), b31, (byte) (parseInt9 + 95), (byte) (parseInt9 + 54),
                (byte) (parseInt9 + 103), b28, b29, (byte) (parseInt9 + 102), b28, b30, b31, (byte) (parseInt9 + 99)});
        // Configured target size that launchProcessing compares with each frame's size when
        // computing the crop.
        this.context = context;
        this.imageSize = imageSize;
        this.scaleType = scaleType;
        this.faceSizeRange = intervalDouble;
        this.settings = scoreConfig;
        this.detectionQuery = faceDetectionQuery;
        // Kept as the label in FaceDetectionSettings and used by prepare to create the capture
        // controller.
        this.modelId = label;
        this.recorder = recorder;
        // The same ModuleIndex instance is used on every frame, so its reported-hint memory lasts
        // as long as the analyzer.
        this.sessionState = moduleIndex;
        // result holds null until launchProcessing publishes its first score.
        MutableStateFlow mutableStateFlowValue = StateFlowKt.MutableStateFlow(null);
        this.mutableResult = mutableStateFlowValue;
        this.result = FlowKt.asStateFlow(mutableStateFlowValue);
        // The capture state starts with null detection, phase and smile result and empty active
        // and pending hint sets; addTrackedId and the update coroutines build on this value.
        MutableStateFlow<FaceCaptureState> mutableStateFlowValue2 = StateFlowKt.MutableStateFlow(new FaceCaptureState(null, null, null, SetsKt.emptySet(), SetsKt.emptySet()));
        this.mutableState = mutableStateFlowValue2;
        this.state = FlowKt.asStateFlow(mutableStateFlowValue2);
    }
}
