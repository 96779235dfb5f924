/*
 * Analyzes camera frames for face capture: while the task runner reports running, each frame
 * becomes a BGR image that the liveness processor turns into a snapshot, and the snapshot is
 * reported to the capture processor. When a capture has been requested and the snapshot holds a
 * face, the frame is also JPEG-encoded, run through the capture processor's detection and wrapped
 * into a FaceSimpleCaptureResult. analyze uses the processor and capture processor that prepare
 * creates, prepare reads the layout that updateCrop stores, and release2 closes the processor.
 * Results go out through two StateFlows: detectionFlow carries the aligned face region from
 * updateCrop, and selectionFlow carries the capture state, which addSelection updates with a
 * compare-and-set loop and coroutines on the analyzer's scope publish into.
 */
package com.bribetra.dot.capture2;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.bribetra.dot.camera2.FrameConverter;
import com.bribetra.dot.camera2.ImageData;
import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.capture.BaseFrameAnalyzer;
import com.bribetra.dot.capture.CallbackScheduler;
import com.bribetra.dot.capture.CameraController2;
import com.bribetra.dot.capture.CameraControllerFactory;
import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.FrameSpec;
import com.bribetra.dot.capture.PreviewLayout;
import com.bribetra.dot.config.RectangleAligner;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.detection.FaceDetectionQuery;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.dot.face.simplecapture.FaceSimpleCaptureResult;
import com.bribetra.dot.facecapture.HighRatioCropFactory;
import com.bribetra.dot.facecapture.PreviewCrop;
import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.serialization.EnvelopeWrapper;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import strings.NativeReporter;

public final class FaceCaptureAnalyzer extends BaseFrameAnalyzer implements FrameAnalyzer
{
    /**
     * Crop and preview geometry stored by updateCrop; updateCrop reads both of its rectangles
     * back, and prepare passes its preview rectangle to the capture controller.
     */
    public PreviewCrop layout;
    /**
     * Created in prepare, used once per processed frame in analyze to turn a FrameState into a
     * FrameSnapshot, and closed in release2.
     */
    public LivenessFrameProcessor processor;
    /**
     * Created in prepare; in analyze it receives every processed frame and also answers the
     * detection request made on a capture.
     */
    public CaptureProcessor captureProcessor;
    /**
     * Becomes true once the first processed frame has reported its scale and size, so that report
     * is made only once per analyzer.
     */
    public boolean initialized;
    /**
     * Target size passed to the crop factory next to each frame's own size.
     */
    public final ImageSize imageSize;
    public final PreviewView.ScaleType scaleType;
    /**
     * Its min and max bound the scale computed from the frame's shorter side, and it also
     * configures the wrapped tracker in prepare.
     */
    public final IntervalDouble interval;
    public final FaceDetectionQuery query;
    public final String captureName;
    public final FaceDetectionConverter faceDetectionConverter;
    public final JpegRawImageEncoder imageEncoder;
    public final EnvelopeWrapper envelopeWrapper;
    public final FrameConverter frameConverter;
    /**
     * Holds null until updateCrop publishes a region.
     */
    public final MutableStateFlow<FaceRegion> mutableDetection;
    public final StateFlow<FaceRegion> detectionFlow;
    /**
     * Starts as a default CaptureState and is replaced whole on each change rather than mutated in
     * place.
     */
    public final MutableStateFlow<CaptureState> mutableSelection;
    public final StateFlow<CaptureState> selectionFlow;
    /**
     * analyze reads and clears this flag; a capture happens only on a frame that finds it true and
     * also contains a face.
     */
    public final AtomicBoolean captureRequested;

    /**
     * Builds a crop from the frame's size and rotation and stores it on the analyzer. It then
     * aligns that crop's crop rectangle to its preview rectangle and publishes the result as a
     * FaceRegion.
     */
    public static final void updateCrop(FaceCaptureAnalyzer analyzer, ImageProxy imageProxy) {
        ImageSize imageSize = new ImageSize(imageProxy.getWidth(), imageProxy.getHeight());
        // The rotation degrees reported with the frame choose the ImageRotation used to map the
        // frame onto the target size.
        ImageRotation rotation = ImageRotation.Companion.of(imageProxy.getImageInfo().getRotationDegrees());
        // Crop is computed from the frame size, the analyzer's target size, the rotation and the
        // preview scale type, in that argument order.
        PreviewCrop layout = HighRatioCropFactory.INSTANCE.create().createCrop(imageSize, analyzer.imageSize, rotation, analyzer.scaleType);
        analyzer.layout = layout;
        RectangleAligner aligner = RectangleAligner.INSTANCE;
        if (layout == null) {
            int key = Integer.parseInt(NativeReporter.a(42242));
            byte ch = (byte) (key + 122);
            StringsKt.decodeToString(new byte[]{(byte) (key + 133), (byte) (key + 135), ch, (byte) (key + 139),
                    (byte) (key + 126), ch, (byte) (key + 140)});
            layout = null;
        }
        RectangleDouble cropRectangle = layout.getCropRect();
        int key = Integer.parseInt(NativeReporter.a(42243));
        byte ch = (byte) (key + 118);
        byte ch2 = (byte) (key + 105);
        byte ch3 = (byte) (key + 122);
        byte ch4 = (byte) (key + 109);
        byte ch5 = (byte) (key + 112);
        byte ch6 = (byte) (key + 101);
        StringsKt.decodeToString(new byte[]{(byte) (key + 116), ch, ch2, ch3, ch4, ch2, (byte) (key + 123),
                (byte) (key + 50), ch3, ch4, (byte) (key + 119), ch4, (byte) (key + 102), ch5, ch2,
                (byte) (key + 82), (byte) (key + 115), ch, (byte) (key + 113), ch6, ch5, ch4,
                (byte) (key + 126), ch2, (byte) (key + 104), (byte) (key + 86), ch2,
                (byte) (key + 103), (byte) (key + 120), ch6, (byte) (key + 114), (byte) (key + 107),
                ch5, ch2});
        PreviewLayout currentLayout = analyzer.layout;
        if (currentLayout == null) {
            int key1 = Integer.parseInt(NativeReporter.a(42244));
            byte ch7 = (byte) (key1 + 205);
            StringsKt.decodeToString(new byte[]{(byte) (key1 + 216), (byte) (key1 + 218), ch7, (byte) (key1 + 222),
                    (byte) (key1 + 209), ch7, (byte) (key1 + 223)});
            currentLayout = null;
        }
        RectangleDouble previewRectangle = currentLayout.getPreviewRect();
        int key1 = Integer.parseInt(NativeReporter.a(42245));
        byte ch7 = (byte) (key1 + 100);
        byte ch8 = (byte) (key1 + 87);
        byte ch9 = (byte) (key1 + 91);
        byte ch10 = (byte) (key1 + 86);
        byte ch11 = (byte) (key1 + 102);
        byte ch12 = (byte) (key1 + 85);
        byte ch13 = (byte) (key1 + 97);
        byte ch14 = (byte) (key1 + 96);
        byte ch15 = (byte) (key1 + 83);
        byte ch16 = (byte) (key1 + 94);
        StringsKt.decodeToString(new byte[]{(byte) (key1 + 98), ch7, ch8, (byte) (key1 + 104), ch9, ch8,
                (byte) (key1 + 105), (byte) (key1 + 32), ch10, ch8, ch11, ch8, ch12, ch11, ch9, ch13, ch14,
                (byte) (key1 + 64), ch13, ch7, (byte) (key1 + 95), ch15, ch16, ch9, (byte) (key1 + 108), ch8,
                ch10, (byte) (key1 + 68), ch8, ch12, ch11, ch15, ch14, (byte) (key1 + 89), ch16, ch8});
        // Both rectangles come from the layout stored just above, so they always describe the same
        // frame geometry.
        RectangleDouble alignedRectangle = aligner.alignRectangle(cropRectangle, previewRectangle);
        FaceRegion region = new FaceRegion(alignedRectangle);
        // The region and the clearing step run as two separate coroutines on the analyzer's scope;
        // SetStateLambda gets the new region, while ClearStateLambda gets only the analyzer.
        BuildersKt.launch(analyzer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetStateLambda(analyzer, region));
        BuildersKt.launch(analyzer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearStateLambda(analyzer));
    }

    /**
     * Removes one filter from the current capture state's items and keeps its auto-capture
     * detection and capture result unchanged.
     */
    public final void addSelection(DetectionFilter entry) {
        int key = Integer.parseInt(NativeReporter.a(42246));
        byte ch = (byte) (key + 124);
        StringsKt.decodeToString(new byte[]{ch, (byte) (key + 141), ch, (byte) (key + 133), (byte) (key + 139)});
        MutableStateFlow state = this.mutableSelection;
        Object expected;
        Set entries;
        FaceAutoCaptureDetection detection;
        FaceSimpleCaptureResult result;
        // Retries until the new state wins the compare-and-set
        do {
            Object value;
            expected = value = state.getValue();
            CaptureState current = (CaptureState) value;
            // SetsKt.minus returns a new set without entry; if entry is absent, the new set equals
            // the old one and the loop still writes a fresh CaptureState.
            entries = SetsKt.minus(this.selectionFlow.getValue().getItems(), entry);
            detection = current.getAutoCapture();
            result = current.getCaptureResult();
            int key1 = Integer.parseInt(NativeReporter.a(42247));
            byte ch3 = (byte) (key1 + 7);
            StringsKt.decodeToString(new byte[]{ch3, (byte) (key1 + 24), ch3, (byte) (key1 + 16), (byte) (key1 + 22),
                    (byte) (key1 + 21)});
        } while (!state.compareAndSet(expected, new CaptureState(detection, result, entries)));
    }

    /**
     * Stores the collaborators and creates the flows and the capture flag; nothing is computed
     * from the frame until analyze and updateCrop run.
     */
    public FaceCaptureAnalyzer(CallbackScheduler callbackScheduler, ExecutorService executor,
              LifecycleCoroutineScope scope, ImageSize size, PreviewView.ScaleType scaleType,
              IntervalDouble interval, FaceDetectionQuery query, String captureName,
              FaceDetectionConverter faceDetectionConverter, JpegRawImageEncoder imageEncoder,
              EnvelopeWrapper envelopeWrapper, FrameConverter frameConverter) {
        // The base class receives the scheduler, scope and executor; the getScope and
        // getTaskRunner calls made later are inherited from it.
        super(callbackScheduler, scope, executor);
        int key = Integer.parseInt(NativeReporter.a(42231));
        byte ch = (byte) (key + 204);
        byte ch2 = (byte) (key + 197);
        byte ch3 = (byte) (key + 195);
        StringsKt.decodeToString(new byte[]{ch, (byte) (key + 201), (byte) (key + 198), ch2, ch3, (byte) (key + 217), ch3,
                ch, ch2});
        int key1 = Integer.parseInt(NativeReporter.a(42232));
        byte ch4 = (byte) (key1 + 210);
        byte ch5 = (byte) (key1 + 208);
        byte ch6 = (byte) (key1 + 212);
        byte ch7 = (byte) (key1 + 225);
        StringsKt.decodeToString(new byte[]{ch4, ch5, (byte) (key1 + 220), ch6, ch7, ch5, (byte) (key1 + 180),
                (byte) (key1 + 231), ch6, ch4, (byte) (key1 + 228), (byte) (key1 + 227),
                (byte) (key1 + 222), ch7});
        int key2 = Integer.parseInt(NativeReporter.a(42233));
        byte ch8 = (byte) (key2 + 134);
        byte ch9 = (byte) (key2 + 139);
        byte ch10 = (byte) (key2 + 140);
        byte ch11 = (byte) (key2 + 130);
        StringsKt.decodeToString(new byte[]{(byte) (key2 + 138), (byte) (key2 + 126), ch8, ch9, (byte) (key2 + 96), ch10,
                (byte) (key2 + 143), ch10, (byte) (key2 + 146), (byte) (key2 + 145), ch8, ch9, ch11,
                (byte) (key2 + 112), (byte) (key2 + 128), ch10, (byte) (key2 + 141), ch11});
        int key3 = Integer.parseInt(NativeReporter.a(42234));
        byte ch12 = (byte) (key3 + 36);
        byte ch13 = (byte) (key3 + 40);
        StringsKt.decodeToString(new byte[]{(byte) (key3 + 47), (byte) (key3 + 49), ch12, (byte) (key3 + 53), ch13, ch12,
                (byte) (key3 + 54), (byte) (key3 + 18), ch13, (byte) (key3 + 57), ch12});
        int key4 = Integer.parseInt(NativeReporter.a(42235));
        byte ch14 = (byte) (key4 + 142);
        StringsKt.decodeToString(new byte[]{(byte) (key4 + 156), (byte) (key4 + 140), (byte) (key4 + 138),
                (byte) (key4 + 149), ch14, (byte) (key4 + 125), (byte) (key4 + 162),
                (byte) (key4 + 153), ch14});
        int key5 = Integer.parseInt(NativeReporter.a(42236));
        byte ch15 = (byte) (key5 + 180);
        byte ch16 = (byte) (key5 + 184);
        byte ch17 = (byte) (key5 + 188);
        byte ch18 = (byte) (key5 + 199);
        StringsKt.decodeToString(new byte[]{(byte) (key5 + 185), ch15, (byte) (key5 + 182), ch16, (byte) (key5 + 166),
                ch17, (byte) (key5 + 205), ch16, (byte) (key5 + 165), ch15, ch18, ch17, (byte) (key5 + 194),
                (byte) (key5 + 156), (byte) (key5 + 193), ch18, ch16, (byte) (key5 + 197),
                (byte) (key5 + 201), ch15, (byte) (key5 + 191)});
        int key6 = Integer.parseInt(NativeReporter.a(42237));
        StringsKt.decodeToString(new byte[]{});
        int key7 = Integer.parseInt(NativeReporter.a(42238));
        byte ch19 = (byte) (key7 + 215);
        byte ch20 = (byte) (key7 + 230);
        byte ch21 = (byte) (key7 + 213);
        byte ch22 = (byte) (key7 + 225);
        byte ch23 = (byte) (key7 + 228);
        byte ch24 = (byte) (key7 + 184);
        byte ch25 = (byte) (key7 + 211);
        StringsKt.decodeToString(new byte[]{(byte) (key7 + 214), ch19, ch20, ch19, ch21, ch20, ch22, ch23, ch24, ch25, ch21, ch19, ch24,
                ch25, ch21, ch20, ch22, ch23, (byte) (key7 + 235)});
        int key8 = Integer.parseInt(NativeReporter.a(42239));
        byte ch26 = (byte) (key8 + 115);
        byte ch27 = (byte) (key8 + 127);
        byte ch28 = (byte) (key8 + 125);
        byte ch29 = (byte) (key8 + 130);
        byte ch30 = (byte) (key8 + 117);
        byte ch31 = (byte) (key8 + 131);
        byte ch32 = (byte) (key8 + 113);
        StringsKt.decodeToString(new byte[]{ch26, ch27, ch28, (byte) (key8 + 128), ch29, ch30, ch31, ch31, ch30,
                (byte) (key8 + 116), (byte) (key8 + 89), ch28, ch32, (byte) (key8 + 119), ch30,
                (byte) (key8 + 86), ch32, ch26, (byte) (key8 + 132), ch27, ch29, (byte) (key8 + 137)});
        int key9 = Integer.parseInt(NativeReporter.a(42240));
        byte ch33 = (byte) (key9 + 55);
        byte ch34 = (byte) (key9 + 67);
        byte ch35 = (byte) (key9 + 66);
        byte ch36 = (byte) (key9 + 72);
        StringsKt.decodeToString(new byte[]{ch33, ch34, ch35, ch36, (byte) (key9 + 57), ch35, ch36, (byte) (key9 + 26),
                (byte) (key9 + 53), ch33, ch36, ch34, (byte) (key9 + 70), (byte) (key9 + 77)});
        int key10 = Integer.parseInt(NativeReporter.a(42241));
        byte ch37 = (byte) (key10 + 44);
        byte ch38 = (byte) (key10 + 57);
        byte ch39 = (byte) (key10 + 55);
        StringsKt.decodeToString(new byte[]{(byte) (key10 + 64), (byte) (key10 + 60), (byte) (key10 + 61),
                (byte) (key10 - 5), (byte) (key10 - 7), (byte) (key10 - 9), (byte) (key10 + 16),
                (byte) (key10 + 52), (byte) (key10 + 40), (byte) (key10 + 46), ch37,
                (byte) (key10 + 10), ch38, (byte) (key10 + 54), ch39, ch39, ch37, ch38});
        this.imageSize = size;
        this.scaleType = scaleType;
        this.interval = interval;
        this.query = query;
        this.captureName = captureName;
        this.faceDetectionConverter = faceDetectionConverter;
        this.imageEncoder = imageEncoder;
        this.envelopeWrapper = envelopeWrapper;
        this.frameConverter = frameConverter;
        this.mutableDetection = StateFlowKt.MutableStateFlow(null);
        // asStateFlow gives a read-only view of the same flow, so every value written to
        // mutableDetection is seen by collectors of detectionFlow.
        this.detectionFlow = FlowKt.asStateFlow(this.mutableDetection);
        this.mutableSelection = StateFlowKt.MutableStateFlow(new CaptureState());
        // Same pattern: selectionFlow reflects every value written into mutableSelection, and
        // addSelection reads items back through it.
        this.selectionFlow = FlowKt.asStateFlow(this.mutableSelection);
        // Starts false, so no capture happens until the flag is set.
        this.captureRequested = new AtomicBoolean();
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        int key = Integer.parseInt(NativeReporter.a(42248));
        StringsKt.decodeToString(new byte[]{});
        if (getTaskRunner().isRunning()) {
            getTaskRunner().pause();
            // The first processed frame computes a scale from its shorter side within the
            // interval's bounds and reports it together with the frame size through a new size
            // listener.
            if (!initialized) {
                try {
                    int scale = ScaleCalculator.fromShorterSide(imageProxy.getWidth(), imageProxy.getHeight(), interval.getMin(), interval.getMax()).value;
                    int width = imageProxy.getWidth();
                    int height = imageProxy.getHeight();
                    ImageSize imageSize = new ImageSize(width, height);
                    SizeListenerFactory.createSizeListener().onSizeChanged(scale, imageSize);
                } catch (Exception e) {
                    int key1 = Integer.parseInt(NativeReporter.a(42249));
                    byte ch = (byte) (key1 + 67);
                    byte ch2 = (byte) (key1 + 125);
                    byte ch3 = (byte) (key1 + 129);
                    byte ch4 = (byte) (key1 + 133);
                    byte ch5 = (byte) (key1 + 144);
                    byte ch6 = (byte) (key1 + 139);
                    byte ch7 = (byte) (key1 + 138);
                    byte ch8 = (byte) (key1 + 136);
                    byte ch9 = (byte) (key1 + 74);
                    byte ch10 = (byte) (key1 + 60);
                    String message = StringsKt.decodeToString(new byte[]{ch, (byte) (key1 + 130), ch2, (byte) (key1 + 127), ch3,
                            (byte) (key1 + 111), ch4, (byte) (key1 + 150), ch3, (byte) (key1 + 110), ch2,
                            ch5, ch4, ch6, (byte) (key1 + 101), ch7, ch5, ch3, (byte) (key1 + 142),
                            (byte) (key1 + 146), ch2, ch8, ch9, (byte) (key1 + 137), ch4, ch7, ch, ch10, ch4,
                            (byte) (key1 + 143), ch10, ch5, ch6, ch6, ch10, ch8, ch6, (byte) (key1 + 147), ch9});
                    // The original exception is kept as the cause; initialized is not set when
                    // this throws.
                    throw new IllegalArgumentException(message, e);
                }
                initialized = true;
            }
            BgrRawImage image = BgrRawImageFactory.create(imageProxy);
            // Nanoseconds to milliseconds
            long timestamp = imageProxy.getImageInfo().getTimestamp() / 1000000L;
            // The third argument is null here; the snapshot built from this state supplies the
            // face and detection read below.
            FrameState input = new FrameState(timestamp, image, null);
            LivenessFrameProcessor processor = this.processor;
            if (processor == null) {
                int key1 = Integer.parseInt(NativeReporter.a(42250));
                byte ch = (byte) (key1 + 232);
                byte ch2 = (byte) (key1 + 218);
                byte ch3 = (byte) (key1 + 231);
                byte ch4 = (byte) (key1 + 228);
                StringsKt.decodeToString(new byte[]{ch, (byte) (key1 + 214), (byte) (key1 + 226), (byte) (key1 + 229),
                        (byte) (key1 + 225), ch2, (byte) (key1 + 197), ch3, ch4, (byte) (key1 + 216), ch2, ch,
                        ch, ch4, ch3});
                processor = null;
            }
            // The snapshot's attributes carry the face found in this frame, which is null when
            // there is none.
            FrameSnapshot frame = processor.create(input);
            CaptureProcessor sink = captureProcessor;
            if (sink == null) {
                int key1 = Integer.parseInt(NativeReporter.a(42251));
                byte ch = (byte) (key1 + 123);
                byte ch2 = (byte) (key1 + 138);
                byte ch3 = (byte) (key1 + 119);
                byte ch4 = (byte) (key1 + 122);
                byte ch5 = (byte) (key1 + 136);
                StringsKt.decodeToString(new byte[]{(byte) (key1 + 131), ch, ch2, ch3, ch4, ch3, ch2, ch3, (byte) (key1 + 104), ch,
                        (byte) (key1 + 121), (byte) (key1 + 133), ch5, ch4, ch, ch5});
                sink = null;
            }
            // Every processed frame goes to the capture processor with its raw BGR bytes, the
            // latest TotalCaptureResult from getCaptureResult, whether a face was found, and the
            // millisecond timestamp.
            byte[] bytes = input.getImage().getBytes();
            TotalCaptureResult captureResult = getCaptureResult();
            boolean detected = frame.getAttributes().face != null;
            long frameTimestamp = input.getTimestamp();
            sink.accept(new CaptureProcessor.CaptureFrame(bytes, captureResult, detected, frameTimestamp));
            boolean capture;
            // A capture needs both a pending request and a face in this frame; a request made
            // while no face is visible stays pending for later frames.
            if (captureRequested.get() && frame.getAttributes().face != null) {
                capture = true;
            } else {
                capture = false;
            }
            if (capture) {
                // The flag is cleared before the capture work, so later frames do not capture
                // again until a new request sets it.
                captureRequested.set(false);
                CameraController2.Defaults.startPreview(getTaskRunner(), null, 1, null);
            }
            FaceSimpleCaptureResult simpleResult;
            if (capture) {
                // The JPEG comes from the snapshot's image, while the detection request uses
                // ImageData converted from the original proxy.
                byte[] encoded = imageEncoder.encode(frame.getImage());
                ImageData imageData = frameConverter.convert(imageProxy);
                CaptureProcessor.DetectionRequest request = new CaptureProcessor.DetectionRequest(imageData);
                CaptureProcessor detectionSink = captureProcessor;
                if (detectionSink == null) {
                    int key1 = Integer.parseInt(NativeReporter.a(42252));
                    byte ch = (byte) (key1 - 1);
                    byte ch2 = (byte) (key1 + 14);
                    byte ch3 = (byte) (key1 - 5);
                    byte ch4 = (byte) (key1 - 2);
                    byte ch5 = (byte) (key1 + 12);
                    StringsKt.decodeToString(new byte[]{(byte) (key1 + 7), ch, ch2, ch3, ch4, ch3, ch2, ch3, (byte) (key1 - 20),
                            ch, (byte) (key1 - 3), (byte) (key1 + 9), ch5, ch4, ch, ch5});
                    detectionSink = null;
                }
                CaptureProcessor.Detection detection = detectionSink.process(request);
                // The JPEG bytes and the detection are wrapped together with a null middle
                // argument, and the wrapped bytes become the result's third field.
                byte[] wrapped = envelopeWrapper.wrap(encoded, null, detection);
                BgrRawImage capturedImage = frame.getImage();
                // The face is refined from the snapshot's face attribute and its detection, using
                // the query given at construction.
                FaceDetector.Face face = this.faceDetectionConverter.refineFace(frame.getAttributes().face, frame.getDetection(), query);
                simpleResult = new FaceSimpleCaptureResult(capturedImage, face, wrapped);
            } else {
                // Frames without a capture carry no result, but they are still published below
                // with capture set to false.
                simpleResult = null;
            }
            // The snapshot, the optional result and the capture flag go to a coroutine on the
            // analyzer's scope for publishing.
            BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PublishCaptureLambda(this, frame, simpleResult, capture));
            // This ends the processed branch; the stopAndThen call below runs for every frame,
            // whether or not it was processed.
            getTaskRunner().stop();
        }
        // CameraX delivers no further analysis frames until the current ImageProxy is closed, so
        // this runs for every frame, including skipped ones.
        imageProxy.close();
        getTaskRunner().stopAndThen(new ImageProxyCallback(this, imageProxy));
    }

    @Override
    public final void prepare() {
        List list = CollectionsKt.emptyList();
        IntervalDouble interval = this.interval;
        // Tracking starts with an empty list, and the same list is handed to the wrapped tracker.
        TrackSession tracker = FaceTrackFactory.startTracking(faceDetectionConverter, list);
        PreviewLayout layout = null;
        // Each call replaces processor with a tracker wrapped around the interval, the list and
        // the new tracking session.
        processor = TrackerFactory2.newWrappedTracker(interval, null, list, tracker);
        CameraControllerFactory factory = CameraControllerFactory.INSTANCE;
        String captureName = this.captureName;
        FrameSpec session = getSession();
        PreviewLayout currentLayout = this.layout;
        if (currentLayout == null) {
            int key = Integer.parseInt(NativeReporter.a(42253));
            byte ch = (byte) (key + 220);
            StringsKt.decodeToString(new byte[]{(byte) (key + 231), (byte) (key + 233), ch, (byte) (key + 237),
                    (byte) (key + 224), ch, (byte) (key + 238)});
        } else {
            layout = currentLayout;
        }
        // The controller is created from the capture name, the session spec from getSession and
        // the layout's preview rectangle.
        captureProcessor = factory.createController(captureName, session, layout.getPreviewRect());
    }

    @Override
    public final void release2() {
        LivenessFrameProcessor processor = this.processor;
        if (processor == null) {
            int key = Integer.parseInt(NativeReporter.a(42254));
            byte ch = (byte) (key + 47);
            byte ch2 = (byte) (key + 33);
            byte ch3 = (byte) (key + 46);
            byte ch4 = (byte) (key + 43);
            StringsKt.decodeToString(new byte[]{ch, (byte) (key + 29), (byte) (key + 41), (byte) (key + 44),
                    (byte) (key + 40), ch2, (byte) (key + 12), ch3, ch4, (byte) (key + 31), ch2, ch, ch, ch4,
                    ch3});
            processor = null;
        }
        processor.close();
    }
}
