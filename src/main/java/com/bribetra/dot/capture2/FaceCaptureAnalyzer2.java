/*
 * Drives face auto-capture on camera frames: it builds a crop for the preview, turns quality
 * thresholds into a rule list, runs each frame through an AutoCaptureSession2 pipeline and
 * publishes the outcome through coroutines on the lifecycle scope. updateCrop stores the crop in
 * detectionResult and publishes a ScaledRectangle on state. prepare reads that crop to build the
 * pipeline, so it needs updateCrop to have run first. analyze then feeds frames to the pipeline,
 * and release2 closes it. A capture request set by startCapture lives in captureConfig until
 * analyze clears it, and select edits the selection flow with compare-and-set.
 */
package com.bribetra.dot.capture2;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.ImageProxy;
import androidx.camera.video.Recorder;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.bribetra.dot.camera2.FrameConverter;
import com.bribetra.dot.camera2.FrameConverterFactory;
import com.bribetra.dot.camera2.ImageData;
import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.capture.BaseFrameAnalyzer;
import com.bribetra.dot.capture.CallbackScheduler;
import com.bribetra.dot.capture.CameraController2;
import com.bribetra.dot.capture.CameraControllerFactory;
import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.FrameSpec;
import com.bribetra.dot.capture.PreviewLayout;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.capture.RecordingSessionProvider;
import com.bribetra.dot.config.ElapsedTimeTracker;
import com.bribetra.dot.config.FlagPair;
import com.bribetra.dot.core.autocapture.CaptureMode;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.core.geometry.TiltAngles;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.core.validation.IntervalFloat;
import com.bribetra.dot.face.autocapture.QualityAttributeThresholds;
import com.bribetra.dot.face.detection.FaceDetectionQuery;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.dot.facecapture.HighRatioCropFactory;
import com.bribetra.dot.facecapture.PreviewCrop;
import com.bribetra.dot.facecapture.ScaledRectangle;
import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeExtKt;
import com.bribetra.dot.serialization.EnvelopeWrapper;
import com.bribetra.dot.serialization.ProcessorFactory;

import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import strings.NativeReporter;

public final class FaceCaptureAnalyzer2 extends BaseFrameAnalyzer implements FrameAnalyzer2 {
    /**
     * Backing flow for state. It starts at null, so readers see no rectangle until updateCrop
     * publishes one.
     */
    public final MutableStateFlow mutableState;
    /**
     * Backing flow for selection, seeded with a default AutoCaptureSnapshot. Only select writes to
     * it here, and only through compare-and-set.
     */
    public final MutableStateFlow<AutoCaptureSnapshot> mutableSelection;
    /**
     * Target size given to the crop factory as its second size, beside the frame's own size.
     */
    public final ImageSize imageSize;
    public final QualityAttributeThresholds thresholds;
    public final FaceDetectionQuery faceQuery;
    public final Recorder recorder;
    /**
     * Size bounds used twice: to derive the window dimension reported on the first processed
     * frame, and as the interval in FaceDetectionConfig.
     */
    public final IntervalDouble sizeInterval;
    /**
     * WAIT_FOR_REQUEST lifts the frame count given to FaceDetectionConfig to Integer.MAX_VALUE;
     * any other mode gives 2.
     */
    public final CaptureMode captureMode;
    public final String name;
    public final PreviewView.ScaleType scaleType;
    /**
     * Pending capture request: the first flag means a request is open and the second means it is
     * automatic. requestCapture sets it to (true, auto) and analyze resets it to (false, false)
     * once the request is met.
     */
    public FlagPair captureConfig;

    /**
     * Only stores the arguments and wires the flows. No pipeline exists until prepare runs.
     */
    public FaceCaptureAnalyzer2(CallbackScheduler callbackScheduler, ExecutorService analyzerExecutor, LifecycleCoroutineScope scope, Context context, ImageSize imageSize, PreviewView.ScaleType scaleType, IntervalDouble interval, CaptureMode captureMode, QualityAttributeThresholds thresholds, FaceDetectionQuery query, String name, Recorder recorder) {
        super(callbackScheduler, scope, analyzerExecutor);
        int offset = Integer.parseInt(NativeReporter.get(67229));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 199), (byte) (offset + 196), (byte) (offset + 193),
                (byte) (offset + 192), (byte) (offset + 190), (byte) (offset + 212), (byte) (offset + 190),
                (byte) (offset + 199), (byte) (offset + 192)});
        offset = Integer.parseInt(NativeReporter.get(67230));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 1), (byte) (offset - 1), (byte) (offset + 11),
                (byte) (offset + 3), (byte) (offset + 16), (byte) (offset - 1), (byte) (offset - 29),
                (byte) (offset + 22), (byte) (offset + 3), (byte) (offset + 1), (byte) (offset + 19),
                (byte) (offset + 18), (byte) (offset + 13), (byte) (offset + 16)});
        offset = Integer.parseInt(NativeReporter.get(67231));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 101), (byte) (offset + 89), (byte) (offset + 97),
                (byte) (offset + 102), (byte) (offset + 59), (byte) (offset + 103), (byte) (offset + 106),
                (byte) (offset + 103), (byte) (offset + 109), (byte) (offset + 108), (byte) (offset + 97),
                (byte) (offset + 102), (byte) (offset + 93), (byte) (offset + 75), (byte) (offset + 91),
                (byte) (offset + 103), (byte) (offset + 104), (byte) (offset + 93)});
        offset = Integer.parseInt(NativeReporter.get(67232));
        StringsKt.decodeToString(new byte[]{(byte) (offset - 8), (byte) (offset + 4), (byte) (offset + 3),
                (byte) (offset + 9), (byte) (offset - 6), (byte) (offset + 13), (byte) (offset + 9)});
        offset = Integer.parseInt(NativeReporter.get(67233));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 233), (byte) (offset + 235), (byte) (offset + 222),
                (byte) (offset + 239), (byte) (offset + 226), (byte) (offset + 222), (byte) (offset + 240),
                (byte) (offset + 204), (byte) (offset + 226), (byte) (offset + 243), (byte) (offset + 222)});
        String sharedOffset = NativeReporter.get(67234);
        offset = Integer.parseInt(sharedOffset);
        StringsKt.decodeToString(new byte[]{(byte) (offset + 28), (byte) (offset + 12), (byte) (offset + 10),
                (byte) (offset + 21), (byte) (offset + 14), (byte) (offset - 3), (byte) (offset + 34),
                (byte) (offset + 25), (byte) (offset + 14)});
        offset = Integer.parseInt(NativeReporter.get(67235));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 183), (byte) (offset + 178), (byte) (offset + 180),
                (byte) (offset + 182), (byte) (offset + 164), (byte) (offset + 186), (byte) (offset + 203),
                (byte) (offset + 182), (byte) (offset + 163), (byte) (offset + 178), (byte) (offset + 197),
                (byte) (offset + 186), (byte) (offset + 192), (byte) (offset + 154), (byte) (offset + 191),
                (byte) (offset + 197), (byte) (offset + 182), (byte) (offset + 195), (byte) (offset + 199),
                (byte) (offset + 178), (byte) (offset + 189)});
        Integer.parseInt(NativeReporter.get(67236));
        StringsKt.decodeToString(new byte[]{});
        offset = Integer.parseInt(sharedOffset);
        StringsKt.decodeToString(new byte[]{(byte) (offset + 26), (byte) (offset + 30), (byte) (offset + 10),
                (byte) (offset + 21), (byte) (offset + 18), (byte) (offset + 29), (byte) (offset + 34),
                (byte) (offset - 22), (byte) (offset + 29), (byte) (offset + 29), (byte) (offset + 27),
                (byte) (offset + 18), (byte) (offset + 11), (byte) (offset + 30), (byte) (offset + 29),
                (byte) (offset + 14), (byte) (offset - 3), (byte) (offset + 17), (byte) (offset + 27),
                (byte) (offset + 14), (byte) (offset + 28), (byte) (offset + 17), (byte) (offset + 24),
                (byte) (offset + 21), (byte) (offset + 13), (byte) (offset + 28)});
        Integer.parseInt(NativeReporter.get(67237));
        StringsKt.decodeToString(new byte[]{});
        this.context = context;
        this.imageSize = imageSize;
        this.scaleType = scaleType;
        sizeInterval = interval;
        this.captureMode = captureMode;
        this.thresholds = thresholds;
        faceQuery = query;
        this.name = name;
        this.recorder = recorder;
        // Each read-only flow wraps its mutable twin, so outside readers can collect but not emit.
        mutableState = StateFlowKt.MutableStateFlow(null);
        state = FlowKt.asStateFlow(mutableState);
        mutableSelection = StateFlowKt.MutableStateFlow(new AutoCaptureSnapshot());
        selection = FlowKt.asStateFlow(mutableSelection);
        // No capture is requested at start.
        captureConfig = new FlagPair(false, false);
    }

    public final Context context;
    /**
     * Becomes true only after the first processed frame has reported its size without throwing.
     * Until then, every processed frame retries that report.
     */
    public boolean initialized;
    /**
     * Crop computed by updateCrop. prepare takes its crop rectangle as the detection region, so a
     * null here stops prepare from building the pipeline.
     */
    public PreviewCrop detectionResult;

    public final StateFlow<ScaledRectangle> state;
    public final StateFlow<AutoCaptureSnapshot> selection;

    /**
     * Moves the flag write off the caller's thread onto the analyzer's executor.
     */
    public final void startCapture(boolean auto) {
        getExecutor().execute(() -> requestCapture(this, auto));
    }

    /**
     * With auto false, the next processed frame completes the request. With auto true, the request
     * waits for a frame whose detection has no validator rejections.
     */
    public static final void requestCapture(FaceCaptureAnalyzer2 analyzer, boolean auto) {
        Integer.parseInt(NativeReporter.get(67244));
        StringsKt.decodeToString(new byte[]{});
        analyzer.captureConfig = new FlagPair(true, auto);
    }

    /**
     * Null until prepare runs. analyze and release2 both dereference it.
     */
    public AutoCaptureSession2 pipeline;

    /**
     * Moves target out of the snapshot's faceIds set and into its hints set, keeping detection,
     * phase and result. For example, faceIds {a, b} with hints {} and target a become faceIds {b}
     * with hints {a}.
     */
    public final void select(DetectionFilter target) {
        int key = Integer.parseInt(NativeReporter.get(67245));
        StringsKt.decodeToString(new byte[]{(byte) (key + 152), (byte) (key + 169), (byte) (key + 152),
                (byte) (key + 161), (byte) (key + 167)});
        // The new sets are read from selection, which wraps this same flow. If another writer
        // changes the value between reads, the compare-and-set fails and the loop rebuilds from
        // the fresh value.
        MutableStateFlow flow = this.mutableSelection;
        Object value;
        // Retries until the snapshot is swapped atomically.
        while (!flow.compareAndSet(value = flow.getValue(),
                ((AutoCaptureSnapshot) value).copy(((AutoCaptureSnapshot) value).getDetection(),
                        ((AutoCaptureSnapshot) value).getPhase(), ((AutoCaptureSnapshot) value).getResult(),
                        SetsKt.minus(this.selection.getValue().getFaceIds(), target),
                        SetsKt.plus(this.selection.getValue().getHints(), target)))) {}
    }

    @Override
    public final void analyze(ImageProxy proxy) {
        Integer.parseInt(NativeReporter.get(67246));
        StringsKt.decodeToString(new byte[]{});
        // Frames that arrive while the runner is not running skip all processing.
        if (getTaskRunner().isRunning()) {
            getTaskRunner().pause();
            // One-time size report. The window dimension comes from
            // ScaleCalculator.fromShorterSide on the frame's width and height and the sizeInterval
            // bounds. The listener then receives it along with the frame size.
            if (!initialized) {
                try {
                    int windowDimension = ScaleCalculator.fromShorterSide(proxy.getWidth(), proxy.getHeight(), sizeInterval.getMin(), sizeInterval.getMax()).value;
                    int newWidth = proxy.getWidth();
                    int newHeight = proxy.getHeight();
                    ImageSize it = new ImageSize(newWidth, newHeight);
                    SizeListenerFactory.createSizeListener().onSizeChanged(windowDimension, it);
                } catch (Exception e) {
                    int key = Integer.parseInt(NativeReporter.get(67247));
                    String message = StringsKt.decodeToString(new byte[]{(byte) (key + 62), (byte) (key + 125),
                            (byte) (key + 120), (byte) (key + 122), (byte) (key + 124), (byte) (key + 106),
                            (byte) (key + 128), (byte) (key + 145), (byte) (key + 124), (byte) (key + 105),
                            (byte) (key + 120), (byte) (key + 139), (byte) (key + 128), (byte) (key + 134),
                            (byte) (key + 96), (byte) (key + 133), (byte) (key + 139), (byte) (key + 124),
                            (byte) (key + 137), (byte) (key + 141), (byte) (key + 120), (byte) (key + 131),
                            (byte) (key + 69), (byte) (key + 132), (byte) (key + 128), (byte) (key + 133),
                            (byte) (key + 62), (byte) (key + 55), (byte) (key + 128), (byte) (key + 138),
                            (byte) (key + 55), (byte) (key + 139), (byte) (key + 134), (byte) (key + 134),
                            (byte) (key + 55), (byte) (key + 131), (byte) (key + 134), (byte) (key + 142),
                            (byte) (key + 69)});
                    // Any failure in the size report is rethrown with the original as its cause.
                    // Because initialized is set only after this block, a later processed frame
                    // tries again.
                    throw new IllegalArgumentException(message, e);
                }
                initialized = true;
            }
            // Converts the camera timestamp from nanoseconds to milliseconds with integer
            // division. For example, 5,000,123,456 ns becomes 5000 ms.
            long timestamp = proxy.getImageInfo().getTimestamp() / 1000000L;
            // Converts the proxy's pixels into a BGR raw image for the pipeline.
            BgrRawImage image = BgrRawImageFactory.create(proxy);
            TiltAngles tilt = getTiltAngles();
            TotalCaptureResult captureResult = getCaptureResult();
            // Bundles everything the pipeline needs: time, pixels, device tilt, the camera's
            // capture metadata and the proxy itself.
            CapturedFrame frame = new CapturedFrame(timestamp, image, tilt, captureResult, proxy);
            AutoCaptureSession2 processor = this.pipeline;
            if (processor == null) {
                int key = Integer.parseInt(NativeReporter.get(67248));
                StringsKt.decodeToString(new byte[]{(byte) (key + 45), (byte) (key + 40), (byte) (key + 42),
                        (byte) (key + 44), (byte) (key + 8), (byte) (key + 60), (byte) (key + 59), (byte) (key + 54),
                        (byte) (key + 10), (byte) (key + 40), (byte) (key + 55), (byte) (key + 59), (byte) (key + 60),
                        (byte) (key + 57), (byte) (key + 44), (byte) (key + 10), (byte) (key + 54), (byte) (key + 53),
                        (byte) (key + 59), (byte) (key + 57), (byte) (key + 54), (byte) (key + 51), (byte) (key + 51),
                        (byte) (key + 44), (byte) (key + 57)});
                processor = null;
            }
            // Requires prepare to have set pipeline.
            AutoCaptureSnapshot2 result = processor.processFrame(frame);
            // An empty list means the detection passed every validator; each entry identifies a
            // rule that rejected it.
            List<String> rejectReasons = result.getDetection().getValidatorIdentifiers();
            // A manual request (true, false) ends on any frame. An automatic request (true, true)
            // ends only when rejectReasons is empty. With no request, reset is false. For example,
            // (true, true) with one rejection keeps the request open for the next frame.
            boolean reset = (captureConfig.getFirstValue() && !captureConfig.getSecondValue()) || (captureConfig.getFirstValue() && captureConfig.getSecondValue() && rejectReasons.isEmpty());
            if (reset) {
                // Clearing the flags makes each request fire once.
                captureConfig = new FlagPair(false, false);
            }
            // Restarts the preview when a request has just been met or the pipeline handed back a
            // frame.
            if (reset || result.getFrame() != null) {
                CameraController2.Defaults.startPreview(getTaskRunner(), null, 1, null);
            }
            CapturedFrame2 updatedFrame;
            // A met request takes the session's last frame even when this frame produced none.
            // Otherwise, whatever processFrame returned is used, which may be null.
            if (reset) {
                AutoCaptureSession2 session = this.pipeline;
                if (session == null) {
                    int key = Integer.parseInt(NativeReporter.get(67249));
                    StringsKt.decodeToString(new byte[]{(byte) (key + 75), (byte) (key + 70), (byte) (key + 72),
                            (byte) (key + 74), (byte) (key + 38), (byte) (key + 90), (byte) (key + 89),
                            (byte) (key + 84), (byte) (key + 40), (byte) (key + 70), (byte) (key + 85),
                            (byte) (key + 89), (byte) (key + 90), (byte) (key + 87), (byte) (key + 74),
                            (byte) (key + 40), (byte) (key + 84), (byte) (key + 83), (byte) (key + 89),
                            (byte) (key + 87), (byte) (key + 84), (byte) (key + 81), (byte) (key + 81),
                            (byte) (key + 74), (byte) (key + 87)});
                    session = null;
                }
                updatedFrame = session.captureLastFrame();
            } else {
                updatedFrame = result.getFrame();
            }
            // Publishes the chosen frame and the snapshot on the lifecycle scope, off the analyzer
            // thread.
            BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultPublishLambda(this, updatedFrame, result));
            getTaskRunner().stop();
        }
        // Closing the proxy lets CameraX deliver the next frame; it runs for skipped frames as
        // well.
        proxy.close();
        getTaskRunner().stopAndThen(new FrameProcessAction(this, proxy));
    }

    /**
     * Computes the preview crop from the frame's size and rotation, the target imageSize and the
     * scale type. It stores the crop, derives a ScaledRectangle and publishes it on the lifecycle
     * scope.
     */
    public static final void updateCrop(FaceCaptureAnalyzer2 analyzer, ImageProxy imageProxy) {
        ImageSize imageSize = new ImageSize(imageProxy.getWidth(), imageProxy.getHeight());
        // Maps the frame's rotation in degrees to an ImageRotation value.
        ImageRotation imageRotation = ImageRotation.Companion.of(imageProxy.getImageInfo().getRotationDegrees());
        PreviewCrop area = HighRatioCropFactory.INSTANCE.create().createCrop(
                imageSize,
                analyzer.imageSize,
                imageRotation,
                analyzer.scaleType
        );
        // Stored before use so that prepare later reads the same crop that is published here.
        analyzer.detectionResult = area;
        if (area == null) {
            int key = Integer.parseInt(NativeReporter.get(67238));
            StringsKt.decodeToString(new byte[]{(byte) (key + 170), (byte) (key + 172), (byte) (key + 159),
                    (byte) (key + 176), (byte) (key + 163), (byte) (key + 159), (byte) (key + 177)});
            area = null;
        }
        // Size of the cropped image, used with the crop's scale to get a width ratio.
        ImageSize cropImageSize = area.getImageSize();
        int offset = Integer.parseInt(NativeReporter.get(67239));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 47), (byte) (offset + 49), (byte) (offset + 36),
                (byte) (offset + 53), (byte) (offset + 40), (byte) (offset + 36), (byte) (offset + 54),
                (byte) (offset - 19), (byte) (offset + 50), (byte) (offset + 46), (byte) (offset + 52),
                (byte) (offset + 49), (byte) (offset + 34), (byte) (offset + 36), (byte) (offset + 8),
                (byte) (offset + 44), (byte) (offset + 32), (byte) (offset + 38), (byte) (offset + 36),
                (byte) (offset + 18), (byte) (offset + 40), (byte) (offset + 57), (byte) (offset + 36)});
        // detectionResult still holds area, so this and the next two reads return the same crop.
        // It is assigned to PreviewLayout variables below, which the compiler allows only because
        // PreviewCrop is a PreviewLayout.
        PreviewCrop crop = analyzer.detectionResult;
        if (crop == null) {
            int key = Integer.parseInt(NativeReporter.get(67240));
            StringsKt.decodeToString(new byte[]{(byte) (key + 180), (byte) (key + 182), (byte) (key + 169),
                    (byte) (key + 186), (byte) (key + 173), (byte) (key + 169), (byte) (key + 187)});
            crop = null;
        }
        // Converts the crop's scale, given relative to the shorter side of cropImageSize, into a
        // ratio of its width.
        double widthRatio = ImageSizeExtKt.convertRatioToShorterSideToWidth(cropImageSize, crop.getScale());
        PreviewLayout result = analyzer.detectionResult;
        if (result == null) {
            int key = Integer.parseInt(NativeReporter.get(67241));
            StringsKt.decodeToString(new byte[]{(byte) (key + 191), (byte) (key + 193), (byte) (key + 180),
                    (byte) (key + 197), (byte) (key + 184), (byte) (key + 180), (byte) (key + 198)});
            result = null;
        }
        // Divides that width ratio by the crop rectangle's width. For example, a width ratio of
        // 0.5 over a rectangle width of 0.25 gives a scale factor of 2.0.
        double scaleFactor = widthRatio / result.getCropRect().calculateWidth();
        PreviewLayout result2 = analyzer.detectionResult;
        if (result2 == null) {
            int key = Integer.parseInt(NativeReporter.get(67242));
            StringsKt.decodeToString(new byte[]{(byte) (key + 115), (byte) (key + 117), (byte) (key + 104),
                    (byte) (key + 121), (byte) (key + 108), (byte) (key + 104), (byte) (key + 122)});
            result2 = null;
        }
        RectangleDouble rectangle = result2.getCropRect();
        offset = Integer.parseInt(NativeReporter.get(67243));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 229), (byte) (offset + 231), (byte) (offset + 218),
                (byte) (offset + 235), (byte) (offset + 222), (byte) (offset + 218), (byte) (offset + 236),
                (byte) (offset + 163), (byte) (offset + 235), (byte) (offset + 222), (byte) (offset + 232),
                (byte) (offset + 222), (byte) (offset + 215), (byte) (offset + 225), (byte) (offset + 218),
                (byte) (offset + 195), (byte) (offset + 228), (byte) (offset + 231), (byte) (offset + 226),
                (byte) (offset + 214), (byte) (offset + 225), (byte) (offset + 222), (byte) (offset + 239),
                (byte) (offset + 218), (byte) (offset + 217), (byte) (offset + 199), (byte) (offset + 218),
                (byte) (offset + 216), (byte) (offset + 233), (byte) (offset + 214), (byte) (offset + 227),
                (byte) (offset + 220), (byte) (offset + 225), (byte) (offset + 218)});
        // Pairs the crop rectangle with the scale factor; this is the value sent toward state.
        ScaledRectangle scaledRectangle = new ScaledRectangle(rectangle, scaleFactor);

        // Sends the rectangle to the state update as its own coroutine on the analyzer's scope.
        BuildersKt.launch(analyzer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateUpdateLambda2(
                analyzer,
                scaledRectangle
        ));
        // A separate coroutine, launched after the state update, for the reset step.
        BuildersKt.launch(analyzer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetStateLambda(analyzer));
    }

    @Override
    public final void prepare() {
        QualityAttributeThresholds qualityAttributeThresholds = this.thresholds;
        int offset = Integer.parseInt(NativeReporter.get(67250));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 74), (byte) (offset + 78), (byte) (offset + 58),
                (byte) (offset + 69), (byte) (offset + 66), (byte) (offset + 77), (byte) (offset + 82),
                (byte) (offset + 26), (byte) (offset + 77), (byte) (offset + 77), (byte) (offset + 75),
                (byte) (offset + 66), (byte) (offset + 59), (byte) (offset + 78), (byte) (offset + 77),
                (byte) (offset + 62), (byte) (offset + 45), (byte) (offset + 65), (byte) (offset + 75),
                (byte) (offset + 62), (byte) (offset + 76), (byte) (offset + 65), (byte) (offset + 72),
                (byte) (offset + 69), (byte) (offset + 61), (byte) (offset + 76)});
        // Scalar thresholds are widened to double; only the device pitch limit below uses
        // floatValue.
        Number minConfidence = qualityAttributeThresholds.getMinConfidence();
        FaceConfidenceFilter confidenceFilter;
        if (minConfidence != null) {
            confidenceFilter = new FaceConfidenceFilter(minConfidence.doubleValue());
        } else {
            confidenceFilter = null;
        }
        Number maxDevicePitchAngle = qualityAttributeThresholds.getMaxDevicePitchAngle();
        TiltAngleFilter tiltFilter;
        if (maxDevicePitchAngle != null) {
            tiltFilter = new TiltAngleFilter(maxDevicePitchAngle.floatValue());
        } else {
            tiltFilter = null;
        }
        // The same face-size interval is read twice: its minimum feeds FaceSizeCriterion and its
        // maximum feeds QualityFilter. The yaw, pitch, brightness and contrast pairs below follow
        // the same pattern.
        IntervalDouble faceSizeInterval = qualityAttributeThresholds.getSizeInterval();
        FaceSizeCriterion minSizeFilter;
        if (faceSizeInterval != null) {
            minSizeFilter = new FaceSizeCriterion(faceSizeInterval.getMin());
        } else {
            minSizeFilter = null;
        }
        IntervalDouble faceSizeInterval2 = qualityAttributeThresholds.getSizeInterval();
        QualityFilter maxSizeFilter;
        if (faceSizeInterval2 != null) {
            maxSizeFilter = new QualityFilter(faceSizeInterval2.getMax());
        } else {
            maxSizeFilter = null;
        }
        Number minEdgeDistance = qualityAttributeThresholds.getMinEdgeDistanceToImageShorterSideRatioThreshold();
        FaceCenterCriterion edgeDistanceFilter;
        if (minEdgeDistance != null) {
            edgeDistanceFilter = new FaceCenterCriterion(minEdgeDistance.doubleValue());
        } else {
            edgeDistanceFilter = null;
        }
        IntervalFloat yawInterval = qualityAttributeThresholds.getYawAngleInterval();
        YawAngleCondition minYawFilter;
        if (yawInterval != null) {
            minYawFilter = new YawAngleCondition(yawInterval.getMin());
        } else {
            minYawFilter = null;
        }
        IntervalFloat yawInterval2 = qualityAttributeThresholds.getYawAngleInterval();
        YawFilter maxYawFilter;
        if (yawInterval2 != null) {
            maxYawFilter = new YawFilter(yawInterval2.getMax());
        } else {
            maxYawFilter = null;
        }
        IntervalFloat pitchInterval = qualityAttributeThresholds.getPitchAngleInterval();
        PitchQualityCheck minPitchFilter;
        if (pitchInterval != null) {
            minPitchFilter = new PitchQualityCheck(pitchInterval.getMin());
        } else {
            minPitchFilter = null;
        }
        IntervalFloat pitchInterval2 = qualityAttributeThresholds.getPitchAngleInterval();
        HeadPitchCheck maxPitchFilter;
        if (pitchInterval2 != null) {
            maxPitchFilter = new HeadPitchCheck(pitchInterval2.getMax());
        } else {
            maxPitchFilter = null;
        }
        IntervalDouble brightnessInterval = qualityAttributeThresholds.getBrightnessInterval();
        BrightnessMinRule minBrightnessFilter;
        if (brightnessInterval != null) {
            minBrightnessFilter = new BrightnessMinRule(brightnessInterval.getMin());
        } else {
            minBrightnessFilter = null;
        }
        IntervalDouble brightnessInterval2 = qualityAttributeThresholds.getBrightnessInterval();
        BrightnessMaxRule maxBrightnessFilter;
        if (brightnessInterval2 != null) {
            maxBrightnessFilter = new BrightnessMaxRule(brightnessInterval2.getMax());
        } else {
            maxBrightnessFilter = null;
        }
        IntervalDouble contrastInterval = qualityAttributeThresholds.getContrastInterval();
        ContrastRule minContrastFilter;
        if (contrastInterval != null) {
            minContrastFilter = new ContrastRule(contrastInterval.getMin());
        } else {
            minContrastFilter = null;
        }
        IntervalDouble contrastInterval2 = qualityAttributeThresholds.getContrastInterval();
        ContrastThresholdCheck maxContrastFilter;
        if (contrastInterval2 != null) {
            maxContrastFilter = new ContrastThresholdCheck(contrastInterval2.getMax());
        } else {
            maxContrastFilter = null;
        }
        Number minSharpness = qualityAttributeThresholds.getMinSharpness();
        SharpnessQualityCheck sharpnessFilter;
        if (minSharpness != null) {
            sharpnessFilter = new SharpnessQualityCheck(minSharpness.doubleValue());
        } else {
            sharpnessFilter = null;
        }
        Number minUniqueLevels = qualityAttributeThresholds.getMinUniqueIntensityLevels();
        UniqueIntensityCheck intensityFilter;
        if (minUniqueLevels != null) {
            intensityFilter = new UniqueIntensityCheck(minUniqueLevels.doubleValue());
        } else {
            intensityFilter = null;
        }
        Number minBackgroundUniformity = qualityAttributeThresholds.getMinBackgroundUniformity();
        BackgroundUniformityCriterion uniformityFilter;
        if (minBackgroundUniformity != null) {
            uniformityFilter = new BackgroundUniformityCriterion(minBackgroundUniformity.doubleValue());
        } else {
            uniformityFilter = null;
        }
        Number maxGlassesScore = qualityAttributeThresholds.getMaxGlassesPresenceScore();
        GlassesCondition glassesFilter;
        if (maxGlassesScore != null) {
            glassesFilter = new GlassesCondition(maxGlassesScore.doubleValue());
        } else {
            glassesFilter = null;
        }
        Number maxMaskScore = qualityAttributeThresholds.getMaxMaskPresenceScore();
        MaskScoreFilter maskFilter;
        if (maxMaskScore != null) {
            maskFilter = new MaskScoreFilter(maxMaskScore.doubleValue());
        } else {
            maskFilter = null;
        }
        Number minMouthScore = qualityAttributeThresholds.getMinMouthStatusScore();
        MouthExpressionCheck mouthFilter;
        if (minMouthScore != null) {
            mouthFilter = new MouthExpressionCheck(minMouthScore.doubleValue());
        } else {
            mouthFilter = null;
        }
        Number minEyesScore = qualityAttributeThresholds.getMinEyesStatusScore();
        EyesOpenFilter eyesFilter;
        if (minEyesScore != null) {
            eyesFilter = new EyesOpenFilter(minEyesScore.doubleValue());
        } else {
            eyesFilter = null;
        }
        Number maxShadowScore = qualityAttributeThresholds.getMaxShadow();
        ShadowQualityCheck shadowFilter;
        if (maxShadowScore != null) {
            shadowFilter = new ShadowQualityCheck(maxShadowScore.doubleValue());
        } else {
            shadowFilter = null;
        }
        // listOfNotNull drops every unset rule and keeps the remaining ones in this array order.
        // With no thresholds set, the list is empty.
        List filters = CollectionsKt.listOfNotNull(new FaceQualityRule[]{confidenceFilter, tiltFilter, minSizeFilter,
                maxSizeFilter, edgeDistanceFilter, minYawFilter, maxYawFilter, minPitchFilter, maxPitchFilter,
                minBrightnessFilter, maxBrightnessFilter, minContrastFilter, maxContrastFilter, sharpnessFilter,
                intensityFilter, uniformityFilter, glassesFilter, maskFilter, mouthFilter, eyesFilter, shadowFilter});
        Object defaultInterval = FaceDetectionConfig.defaultInterval;
        // Lets a waiting-for-request session keep taking frames with no practical limit.
        int maxFrameCount = captureMode == CaptureMode.WAIT_FOR_REQUEST ? Integer.MAX_VALUE : 2;
        // Depends on updateCrop having stored a crop; its rectangle becomes the detection region.
        PreviewLayout layout = detectionResult;
        if (layout == null) {
            int key = Integer.parseInt(NativeReporter.get(67251));
            StringsKt.decodeToString(new byte[]{(byte) (key + 199), (byte) (key + 201), (byte) (key + 188),
                    (byte) (key + 205), (byte) (key + 192), (byte) (key + 188), (byte) (key + 206)});
            layout = null;
        }
        RectangleDouble detectionRect = layout.getCropRect();
        // Gathers the context, rules, size interval, frame limit, the constant 1000, the region,
        // the face query and the name into one config. The calls below read them back from it.
        FaceDetectionConfig config = new FaceDetectionConfig(this.context, filters, sizeInterval, maxFrameCount,
                1000, detectionRect, this.faceQuery, this.name);
        FaceQualityDefaults defaults = new FaceQualityDefaults();
        Recorder sessionRecorder = this.recorder;
        FrameSpec session = getSession();
        // This one converter instance goes both to the track factory and to the pipeline, so both
        // share it.
        FaceDetectionConverter evaluator = new FaceDetectionConverter();
        offset = Integer.parseInt(NativeReporter.get(67252));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 218), (byte) (offset + 230), (byte) (offset + 229),
                (byte) (offset + 221), (byte) (offset + 224), (byte) (offset + 222), (byte) (offset + 236),
                (byte) (offset + 233), (byte) (offset + 216), (byte) (offset + 235), (byte) (offset + 224),
                (byte) (offset + 230), (byte) (offset + 229)});
        offset = Integer.parseInt(NativeReporter.get(67253));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 172), (byte) (offset + 173), (byte) (offset + 188),
                (byte) (offset + 173), (byte) (offset + 171), (byte) (offset + 188), (byte) (offset + 183),
                (byte) (offset + 186), (byte) (offset + 142), (byte) (offset + 169), (byte) (offset + 171),
                (byte) (offset + 173), (byte) (offset + 142), (byte) (offset + 169), (byte) (offset + 171),
                (byte) (offset + 188), (byte) (offset + 183), (byte) (offset + 186), (byte) (offset + 193)});
        IntervalDouble configInterval = config.getInterval();
        RectangleDouble configRect = config.getRegion();
        List configFilters = config.getFaces();
        // The tracker gets the config's interval, region and rules. It also gets a face track that
        // has been started with the same rules and the shared converter.
        SessionFactory validator = TrackerFactory2.newTracker(configInterval, configRect, configFilters,
                FaceTrackFactory.startTracking(evaluator, configFilters));
        // The camera controller is keyed by the config's label and bound to the frame spec and the
        // detection region.
        CaptureProcessor processor = CameraControllerFactory.INSTANCE.createController(config.getLabel(), session, config.getRegion());
        FaceScoreComparator counter = new FaceScoreComparator();
        Context configContext = config.getContext();
        int configMaxFrameCount = config.getCount();
        int frameStep = config.getDuration();
        FaceDetectionQuery configQuery = config.getQuery();
        // Recording is optional: without a Recorder, the pipeline receives null instead of a
        // session.
        RecordingSession recordingSession = sessionRecorder != null ? RecordingSessionProvider.INSTANCE.createSession(sessionRecorder) : null;
        JpegRawImageEncoder encoder = new JpegRawImageEncoder();
        EnvelopeWrapper wrapper = ProcessorFactory.INSTANCE.create();
        ElapsedTimeTracker tracker = new ElapsedTimeTracker();
        FrameConverter converter = FrameConverterFactory.INSTANCE.createConverter();
        // Assembles the pipeline from the config values and helpers; analyze uses it from the next
        // frame on.
        this.pipeline = new AutoCaptureSession2(configContext, configMaxFrameCount, frameStep, configQuery, validator,
                recordingSession, counter, evaluator, encoder, processor, wrapper, tracker, converter);
    }

    @Override
    public final void release2() {
        try {
            AutoCaptureSession2 autoCaptureSession2 = this.pipeline;
            if (autoCaptureSession2 == null) {
                int key = Integer.parseInt(NativeReporter.get(67254));
                StringsKt.decodeToString(new byte[]{(byte) (key + 147), (byte) (key + 142), (byte) (key + 144),
                        (byte) (key + 146), (byte) (key + 110), (byte) (key + 162), (byte) (key + 161),
                        (byte) (key + 156), (byte) (key + 112), (byte) (key + 142), (byte) (key + 157),
                        (byte) (key + 161), (byte) (key + 162), (byte) (key + 159), (byte) (key + 146),
                        (byte) (key + 112), (byte) (key + 156), (byte) (key + 155), (byte) (key + 161),
                        (byte) (key + 159), (byte) (key + 156), (byte) (key + 153), (byte) (key + 153),
                        (byte) (key + 146), (byte) (key + 159)});
                autoCaptureSession2 = null;
            }
            autoCaptureSession2.close();
        } catch (Throwable undeclared) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it neither checks nor converts anything. The
        // original object is thrown as is, and the compiler's checked-exception rule is bypassed.
        throw (T) thrown;
    }
}
