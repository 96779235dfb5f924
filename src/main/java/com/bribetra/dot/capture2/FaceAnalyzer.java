/*
 * Drives face auto-capture from camera frames. prepare builds a FramePipeline on the executor from
 * the constructor settings, a fixed set of face quality rules and a license flag, then stores it
 * in pipeline. analyze feeds each ImageProxy through that pipeline while the task runner is
 * running. Each frame becomes a timestamped BGR FrameData2, its result is published into the state
 * flow from a coroutine, and the image is closed before the engine is restarted. stop resets and
 * release2 closes the same stored pipeline, so prepare must have finished before any of them use
 * it; addResult removes handled events from the published hints.
 */
package com.bribetra.dot.capture2;

import android.content.Context;

import androidx.camera.core.ImageProxy;
import androidx.camera.video.Recorder;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.bribetra.dot.capture.BaseFrameAnalyzer;
import com.bribetra.dot.capture.CallbackScheduler;
import com.bribetra.dot.capture.CameraController2;
import com.bribetra.dot.capture.CameraControllerFactory;
import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.capture.RecordingSessionProvider;
import com.bribetra.dot.capture.FrameSpec;
import com.bribetra.dot.camera2.FrameConverter;
import com.bribetra.dot.camera2.FrameConverterFactory;
import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.serialization.PayloadProcessor;
import com.bribetra.dot.serialization.ProcessorFactory2;
import com.bribetra.dot.core.DotSdk;
import com.bribetra.dot.core.license.Contract;
import com.bribetra.dot.core.license.Dot;
import com.bribetra.dot.core.license.Face;
import com.bribetra.dot.core.license.FaceFeatures;
import com.bribetra.dot.core.license.Mobile;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.FaceDetectionQuery;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.iface.FaceHandler;
import com.bribetra.iface.Track;
import com.bribetra.iface.TrackHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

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

/**
 * Frame analyzer whose constructor settings are consumed by initPipeline on the executor; range is
 * also used in analyze for the one-time size configuration.
 */
public final class FaceAnalyzer extends BaseFrameAnalyzer implements ImageAnalyzer {
    public final Context context;
    public final IntervalDouble range;
    public final FaceDetectionQuery detectionQuery;
    /**
     * Raw list handed unchanged into FaceDetectionParams; the tracking query uses its own fixed
     * rule list from initPipeline instead.
     */
    public final List qualityChecks;
    /**
     * Passed into FaceDetectionParams, from which initPipeline later reads the face count.
     */
    public final int maxFaces;
    public final String sessionId;
    /**
     * May be null, in which case initPipeline builds the pipeline without a recording session.
     */
    public final Recorder recorder;

    /**
     * Writable source of the published capture state; only this class updates it, through the
     * coroutine launched per frame and the compare-and-set loop in addResult.
     */
    public final MutableStateFlow<AutoCaptureResult> mutableState;
    /**
     * Read-only view over mutableState, so observers see every update without being able to write.
     */
    public final StateFlow<AutoCaptureResult> state;
    /**
     * False until the size listener has been configured from the first analyzed frame's
     * dimensions.
     */
    public boolean configured;
    /**
     * Written once at the end of initPipeline on the executor thread and read by analyze, stop and
     * release2; it stays null until prepare's task has completed.
     */
    public SessionHolder pipeline;

    /**
     * Note that the base constructor takes scheduler, scope and executor in a different order than
     * this constructor's parameters.
     */
    public FaceAnalyzer(CallbackScheduler callbackScheduler, ExecutorService executor, LifecycleCoroutineScope scope, Context context, IntervalDouble range, FaceDetectionQuery detectionQuery, List qualityChecks, int maxFaces, String sessionId, Recorder recorder) {
        super(callbackScheduler, scope, executor);
        int seed = Integer.parseInt(NativeReporter.a(40357));
        byte byte0 = (byte) (seed + 97);
        byte byte1 = (byte) (seed + 90);
        byte byte2 = (byte) (seed + 88);
        StringsKt.decodeToString(new byte[]{byte0, (byte) (seed + 94), (byte) (seed + 91), byte1, byte2, (byte) (seed + 110), byte2,
                byte0, byte1});
        int seed1 = Integer.parseInt(NativeReporter.a(40358));
        byte byte3 = (byte) (seed1 + 1);
        byte byte4 = (byte) (seed1 - 1);
        byte byte5 = (byte) (seed1 + 3);
        byte byte6 = (byte) (seed1 + 16);
        StringsKt.decodeToString(new byte[]{byte3, byte4, (byte) (seed1 + 11), byte5, byte6, byte4, (byte) (seed1 - 29),
                (byte) (seed1 + 22), byte5, byte3, (byte) (seed1 + 19), (byte) (seed1 + 18),
                (byte) (seed1 + 13), byte6});
        int seed2 = Integer.parseInt(NativeReporter.a(40359));
        byte byte7 = (byte) (seed2 + 28);
        byte byte9 = (byte) (seed2 + 33);
        byte byte10 = (byte) (seed2 + 34);
        byte byte11 = (byte) (seed2 + 24);
        StringsKt.decodeToString(new byte[]{(byte) (seed2 + 32), (byte) (seed2 + 20), byte7, byte9, (byte) (seed2 - 10), byte10,
                (byte) (seed2 + 37), byte10, (byte) (seed2 + 40), (byte) (seed2 + 39), byte7, byte9, byte11,
                (byte) (seed2 + 6), (byte) (seed2 + 22), byte10, (byte) (seed2 + 35), byte11});
        int seed3 = Integer.parseInt(NativeReporter.a(40360));
        byte byte12 = (byte) (seed3 + 236);
        StringsKt.decodeToString(new byte[]{(byte) (seed3 + 219), (byte) (seed3 + 231), (byte) (seed3 + 230), byte12,
                (byte) (seed3 + 221), (byte) (seed3 + 240), byte12});
        int seed4 = Integer.parseInt(NativeReporter.a(40361));
        byte byte13 = (byte) (seed4 + 167);
        byte byte14 = (byte) (seed4 + 171);
        byte byte15 = (byte) (seed4 + 175);
        byte byte16 = (byte) (seed4 + 186);
        StringsKt.decodeToString(new byte[]{(byte) (seed4 + 172), byte13, (byte) (seed4 + 169), byte14, (byte) (seed4 + 153),
                byte15, (byte) (seed4 + 192), byte14, (byte) (seed4 + 152), byte13, byte16, byte15, (byte) (seed4 + 181),
                (byte) (seed4 + 143), (byte) (seed4 + 180), byte16, byte14, (byte) (seed4 + 184),
                (byte) (seed4 + 188), byte13, (byte) (seed4 + 178)});
        int seed5 = Integer.parseInt(NativeReporter.a(40362));
        StringsKt.decodeToString(new byte[]{});
        int seed6 = Integer.parseInt(NativeReporter.a(40363));
        byte byte17 = (byte) (seed6 + 173);
        StringsKt.decodeToString(new byte[]{(byte) (seed6 + 158), (byte) (seed6 + 170), byte17, (byte) (seed6 + 169),
                (byte) (seed6 + 160), byte17, (byte) (seed6 + 174)});
        this.context = context;
        this.range = range;
        this.detectionQuery = detectionQuery;
        this.qualityChecks = qualityChecks;
        this.maxFaces = maxFaces;
        this.sessionId = sessionId;
        this.recorder = recorder;
        // Starts with no detection, state or eye-gaze result and an empty hint set, so collectors
        // get a defined value before the first frame.
        MutableStateFlow<AutoCaptureResult> mutableStateFlow = StateFlowKt.MutableStateFlow(new AutoCaptureResult(null, null, null, SetsKt.emptySet()));
        this.mutableState = mutableStateFlow;
        this.state = FlowKt.asStateFlow(mutableStateFlow);
    }

    /**
     * Handles one frame. With the runner stopped the frame is dropped and the engine restarted.
     * Otherwise the runner is paused while the frame is processed, and the timestamp in
     * nanoseconds is divided down to milliseconds, e.g. 3_000_000_000 ns becomes 3000 ms and any
     * fraction of a millisecond is dropped.
     */
    @Override
    public final void analyze(ImageProxy image) {
        int seed = Integer.parseInt(NativeReporter.a(40365));
        StringsKt.decodeToString(new byte[]{});
        // A frame arriving while the runner is not running is closed at once so CameraX can
        // deliver the next one, and EngineStartAction is queued to run after the runner stops.
        if (!this.getTaskRunner().isRunning()) {
            image.close();
            this.getTaskRunner().stopAndThen(new EngineStartAction(this));
        } else {
            // Pauses the runner for the duration of this frame; it is stopped and restarted after
            // the result has been dispatched.
            this.getTaskRunner().pause();
            // Runs only for the first frame; a failure leaves configured false, so the next frame
            // retries the configuration.
            if (!this.configured) {
                try {
                    // Derives a scale value from the frame width and height and the range bounds;
                    // the listener receives it together with the frame size.
                    IntValue calculator = ScaleCalculator.fromShorterSide(
                            image.getWidth(), image.getHeight(), this.range.getMin(), this.range.getMax()
                    );
                    SizeListenerFactory.createSizeListener().onSizeChanged(calculator.value, new ImageSize(image.getWidth(), image.getHeight()));
                } catch (Exception e) {
                    int seed1 = Integer.parseInt(NativeReporter.a(40366));
                    byte byte0 = (byte) (seed1 + 146);
                    byte byte1 = (byte) (seed1 + 204);
                    byte byte2 = (byte) (seed1 + 208);
                    byte byte3 = (byte) (seed1 + 212);
                    byte byte4 = (byte) (seed1 + 223);
                    byte byte5 = (byte) (seed1 + 218);
                    byte byte6 = (byte) (seed1 + 217);
                    byte byte7 = (byte) (seed1 + 215);
                    byte byte9 = (byte) (seed1 + 153);
                    byte byte10 = (byte) (seed1 + 139);
                    String message = StringsKt.decodeToString(new byte[]{byte0, (byte) (seed1 + 209), byte1, (byte) (seed1 + 206), byte2,
                            (byte) (seed1 + 190), byte3, (byte) (seed1 + 229), byte2, (byte) (seed1 + 189), byte1,
                            byte4, byte3, byte5, (byte) (seed1 + 180), byte6, byte4, byte2, (byte) (seed1 + 221),
                            (byte) (seed1 + 225), byte1, byte7, byte9, (byte) (seed1 + 216), byte3, byte6, byte0, byte10, byte3,
                            (byte) (seed1 + 222), byte10, byte4, byte5, byte5, byte10, byte7, byte5, (byte) (seed1 + 226), byte9});
                    // Wraps the original failure as its cause, so the stack trace of the scale
                    // calculation or listener is preserved.
                    throw new IllegalArgumentException(message, e);
                }
                // Set only after the listener call succeeded, so later frames skip this block.
                this.configured = true;
            }

            // Frame timestamp in milliseconds
            FrameData2 frameData = new FrameData2(
                    image.getImageInfo().getTimestamp() / 1000000L,
                    BgrRawImageFactory.create(image),
                    this.getTiltAngles(),
                    this.getCaptureResult(),
                    image
            );

            // Uses the pipeline stored by initPipeline, which prepare must have run to completion
            // before frames arrive.
            SessionHolder pipe = this.pipeline;
            if (pipe == null) {
                int seed1 = Integer.parseInt(NativeReporter.a(40367));
                byte byte0 = (byte) (seed1 + 148);
                byte byte1 = (byte) (seed1 + 157);
                byte byte2 = (byte) (seed1 + 162);
                byte byte3 = (byte) (seed1 + 158);
                byte byte4 = (byte) (seed1 + 161);
                byte byte5 = (byte) (seed1 + 155);
                StringsKt.decodeToString(new byte[]{byte0, (byte) (seed1 + 168), byte0, (byte) (seed1 + 118),
                        (byte) (seed1 + 144), (byte) (seed1 + 169), byte0, (byte) (seed1 + 123),
                        (byte) (seed1 + 152), (byte) (seed1 + 165), byte0, byte1, byte0, byte2, byte2, (byte) (seed1 + 114),
                        byte3, byte1, (byte) (seed1 + 163), byte4, byte3, byte5, byte5, byte0, byte4});
                pipe = null;
            }
            int seed1 = Integer.parseInt(NativeReporter.a(40368));
            StringsKt.decodeToString(new byte[]{});

            // Runs the frame through the stored FramePipeline; the returned state decides whether
            // the preview is started and is what the coroutine below publishes.
            EyeGazeCaptureState result = pipe.pipeline.process(frameData);
            // A present gaze result always starts the preview; the else branch covers the eye-gaze
            // status without a gaze result or corner.
            if (result.getGazeResult() != null) {
                CameraController2.Defaults.startPreview(this.getTaskRunner(), null, 1, null);
            } else {
                // Eye-gaze status with no gaze result and no corner on a frame after the first
                // starts the preview.
                if (result.getStatus() == CaptureMode2.EYE_GAZE
                        && result.getGazeResult() == null
                        && result.getCorner() == null
                        && result.getFrameIndex() > 0) {
                    CameraController2.Defaults.startPreview(this.getTaskRunner(), null, 1, null);
                }

                // The same condition on the first frame, index zero, also starts the preview, so
                // together both checks cover every non-negative frame index.
                if (result.getStatus() == CaptureMode2.EYE_GAZE
                        && result.getGazeResult() == null
                        && result.getCorner() == null
                        && result.getFrameIndex() == 0) {
                    CameraController2.Defaults.startPreview(this.getTaskRunner(), null, 1, null);
                }
            }

            // Publishes the result on the analyzer's coroutine scope instead of on the analysis
            // thread, so state collectors are not run while the frame is still held.
            BuildersKt.launch(this.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LivenessStateUpdater(this, result));
            // The runner is stopped before the image is released, and the engine is then restarted
            // once stopping completes, ready for the next frame.
            this.getTaskRunner().stop();
            image.close();
            this.getTaskRunner().stopAndThen(new EngineStartAction(this));
        }
    }

    /**
     * Builds the pipeline off the calling thread; until that task finishes, pipeline is still
     * null.
     */
    @Override
    public final void prepare() {
        this.getExecutor().execute(() -> this.initPipeline());
    }

    /**
     * Closes the SessionHolder created by initPipeline; it expects prepare to have completed.
     */
    @Override
    public final void release2() {
        SessionHolder pipeline1 = this.pipeline;
        if (pipeline1 == null) {
            int seed = Integer.parseInt(NativeReporter.a(40369));
            byte byte0 = (byte) (seed + 28);
            byte byte1 = (byte) (seed + 37);
            byte byte2 = (byte) (seed + 42);
            byte byte3 = (byte) (seed + 38);
            byte byte4 = (byte) (seed + 41);
            byte byte5 = (byte) (seed + 35);
            StringsKt.decodeToString(new byte[]{byte0, (byte) (seed + 48), byte0, (byte) (seed - 2), (byte) (seed + 24),
                    (byte) (seed + 49), byte0, (byte) (seed + 3), (byte) (seed + 32), (byte) (seed + 45), byte0,
                    byte1, byte0, byte2, byte2, (byte) (seed - 6), byte3, byte1, (byte) (seed + 43), byte4, byte3, byte5, byte5, byte0, byte4});
            pipeline1 = null;
        }

        pipeline1.close();
    }

    /**
     * Assembles the FramePipeline from the constructor settings, five fixed quality rules and the
     * eye-gaze liveness flag from the license, then stores it in pipeline as the last step. It is
     * called from prepare on the executor.
     */
    public final void initPipeline() {
        Context context = this.context;
        IntervalDouble range = this.range;
        List qualityChecks = this.qualityChecks;
        int maxFaces = this.maxFaces;
        FaceDetectionQuery detectionQuery = this.detectionQuery;
        String sessionId = this.sessionId;

        // Bundles the constructor settings; its count, interval and tag are read back further down
        // when building the tracker, liveness tracker and controller.
        FaceDetectionParams params = new FaceDetectionParams(
                context,
                range,
                qualityChecks,
                maxFaces,
                detectionQuery,
                sessionId
        );

        Recorder recorder = this.recorder;
        FrameSpec session = this.getSession();
        int seed = Integer.parseInt(NativeReporter.a(40370));
        byte byte0 = (byte) (seed + 101);
        byte byte1 = (byte) (seed + 100);
        byte byte2 = (byte) (seed + 95);
        StringsKt.decodeToString(new byte[]{(byte) (seed + 89), byte0, byte1, (byte) (seed + 92), byte2, (byte) (seed + 93),
                (byte) (seed + 107), (byte) (seed + 104), (byte) (seed + 87), (byte) (seed + 106), byte2,
                byte0, byte1});
        // Fixed rules with their thresholds; each rule supplies one query item for the combined
        // quality query and the whole list is also given to the condition collector.
        List filters = CollectionsKt.listOf(new FaceQualityRule[]{
                new FaceConfidenceFilter(0.15),
                new TiltAngleFilter(30.0F),
                new FaceSizeCriterion(0.16),
                new QualityFilter(0.2),
                new ShadowQualityCheck(0.995)
        });

        // Face count taken from the params, paired below with the liveness flag.
        int faceCount = params.getCount();
        Contract contract = DotSdk.INSTANCE.getDotSdkContext().getLicense().getContract();
        Dot dot;
        Mobile mobile;
        Face face;
        FaceFeatures features;
        Boolean eyeGazeLiveness;
        boolean eyeGazeLivenessEnabled;
        // Walks the license contract down to the eye-gaze liveness feature; if any link in the
        // chain or the flag itself is null, liveness is treated as disabled.
        if (contract != null && (dot = contract.getDot()) != null && (mobile = dot.getMobile()) != null
                && (face = mobile.getFace()) != null && (features = face.getFeatures()) != null
                && (eyeGazeLiveness = features.getEyeGazeLiveness()) != null) {
            eyeGazeLivenessEnabled = eyeGazeLiveness;
        } else {
            eyeGazeLivenessEnabled = false;
        }

        // Pairs the face count with the liveness flag for the track session, e.g. a count of 1
        // with a license lacking the feature gives (1, false).
        IntBooleanPair countAndLiveness = new IntBooleanPair(faceCount, eyeGazeLivenessEnabled);
        FaceDetectionConverter converter = new FaceDetectionConverter();
        int seed1 = Integer.parseInt(NativeReporter.a(40371));
        byte byte3 = (byte) (seed1 + 206);
        byte byte4 = (byte) (seed1 + 221);
        byte byte5 = (byte) (seed1 + 204);
        byte byte6 = (byte) (seed1 + 216);
        byte byte7 = (byte) (seed1 + 219);
        byte byte9 = (byte) (seed1 + 175);
        byte byte10 = (byte) (seed1 + 202);
        StringsKt.decodeToString(new byte[]{(byte) (seed1 + 205), byte3, byte4, byte3, byte5, byte4, byte6, byte7, byte9, byte10, byte5, byte3,
                byte9, byte10, byte5, byte4, byte6, byte7, (byte) (seed1 + 226)});
        int seed2 = Integer.parseInt(NativeReporter.a(40372));
        byte byte11 = (byte) (seed2 - 21);
        StringsKt.decodeToString(new byte[]{(byte) seed2, byte11, (byte) (seed2 - 10), (byte) (seed2 - 13),
                (byte) (seed2 - 18), byte11, (byte) (seed2 - 2), (byte) (seed2 - 7), (byte) (seed2 - 4),
                (byte) (seed2 - 3)});
        int seed3 = Integer.parseInt(NativeReporter.a(40373));
        byte byte12 = (byte) (seed3 + 48);
        byte byte13 = (byte) (seed3 + 68);
        byte byte14 = (byte) (seed3 + 18);
        byte byte15 = (byte) (seed3 + 44);
        byte byte16 = (byte) (seed3 + 69);
        byte byte17 = (byte) (seed3 + 23);
        byte byte18 = (byte) (seed3 + 52);
        byte byte19 = (byte) (seed3 + 65);
        byte byte20 = (byte) (seed3 + 57);
        byte byte21 = (byte) (seed3 + 62);
        byte byte22 = (byte) (seed3 + 17);
        byte byte23 = (byte) (seed3 + 46);
        byte byte24 = (byte) (seed3 + 31);
        byte byte25 = (byte) (seed3 + 61);
        byte byte26 = (byte) (seed3 + 54);
        byte byte27 = (byte) (seed3 + 14);
        byte byte28 = (byte) (seed3 + 58);
        byte byte29 = (byte) (seed3 + 49);
        byte byte30 = (byte) (seed3 + 50);
        byte byte31 = (byte) (seed3 + 64);
        byte[] bytes = new byte[39];
        bytes[0] = byte12;
        bytes[1] = byte13;
        bytes[2] = byte12;
        bytes[3] = byte14;
        bytes[4] = byte15;
        bytes[5] = byte16;
        bytes[6] = byte12;
        byte byte32 = (byte) (seed3 + 63);
        bytes[7] = byte17;
        bytes[8] = byte18;
        bytes[9] = byte19;
        bytes[10] = byte12;
        bytes[11] = byte20;
        bytes[12] = byte12;
        bytes[13] = byte21;
        bytes[14] = byte21;
        bytes[15] = byte22;
        bytes[16] = byte15;
        bytes[17] = byte23;
        bytes[18] = byte12;
        bytes[19] = byte24;
        bytes[20] = byte25;
        bytes[21] = byte15;
        bytes[22] = byte23;
        bytes[23] = byte26;
        bytes[24] = byte12;
        bytes[25] = byte25;
        bytes[26] = byte27;
        bytes[27] = byte28;
        bytes[28] = byte20;
        bytes[29] = byte29;
        bytes[30] = byte18;
        bytes[31] = byte30;
        bytes[32] = byte31;
        bytes[33] = byte25;
        bytes[34] = byte15;
        bytes[35] = byte32;
        bytes[36] = byte18;
        bytes[37] = byte28;
        bytes[38] = byte20;
        StringsKt.decodeToString(bytes);

        FaceHandler handler;
        // Obtains the shared FaceHandler while holding the FaceHandlerHolder2 class lock, so
        // concurrent pipeline builds serialize on this call.
        synchronized (FaceHandlerHolder2.class) {
            handler = FaceHandlerHolder2.obtainHandler(null);
        }

        // The track handler wraps the face handler, and the Track and TrackSession2 below both use
        // this same handler instance.
        TrackHandler trackHandler = new TrackHandler(handler);

        Track track = new Track(trackHandler);
        // Sizes the list from the rule count, five here, because listOf returns a collection; the
        // default of 10 applies only to non-collection iterables.
        int capacity = CollectionsKt.collectionSizeOrDefault(filters, 10);
        ArrayList queryItems = new ArrayList<>(capacity);
        Iterator iterator = filters.iterator();
        while (iterator.hasNext()) {
            // Collects each rule's query in list order, one item per rule.
            queryItems.add(((FaceQualityRule) iterator.next()).getQuery());
        }

        // Merges the five rule queries into the single quality query the tracking detection uses.
        FaceQualityQuery qualityQuery = QualityQueryBuilder.combine(queryItems);
        // Tracking runs with this combined quality query and all three boolean options set to
        // false, independent of the detectionQuery field, which only reaches the params.
        FaceDetectionQuery faceDetectionQuery = new FaceDetectionQuery(qualityQuery, false, false, false);

        // Ties tracking together: handler, converter, query, count and liveness pair, and the
        // track built on the same handler.
        TrackSession2 session2 = new TrackSession2(trackHandler, converter, faceDetectionQuery, countAndLiveness, track);

        IntervalDouble interval = params.getInterval();
        int seed4 = Integer.parseInt(NativeReporter.a(40374));
        byte byte34 = (byte) (seed4 + 223);
        byte byte35 = (byte) (seed4 + 227);
        byte byte36 = (byte) (seed4 + 231);
        byte byte37 = (byte) (seed4 + 242);
        StringsKt.decodeToString(new byte[]{(byte) (seed4 + 228), byte34, (byte) (seed4 + 225), byte35, (byte) (seed4 + 209),
                byte36, (byte) (seed4 + 248), byte35, (byte) (seed4 + 208), byte34, byte37, byte36, (byte) (seed4 + 237),
                (byte) (seed4 + 199), (byte) (seed4 + 236), byte37, byte35, (byte) (seed4 + 240),
                (byte) (seed4 + 244), byte34, (byte) (seed4 + 234)});
        int seed5 = Integer.parseInt(NativeReporter.a(40375));
        byte byte38 = (byte) (seed5 + 37);
        StringsKt.decodeToString(new byte[]{});
        int seed6 = Integer.parseInt(NativeReporter.a(40376));
        byte byte39 = (byte) (seed6 + 170);
        byte byte40 = (byte) (seed6 + 172);
        byte byte41 = (byte) (seed6 + 174);
        byte byte42 = (byte) (seed6 + 187);
        StringsKt.decodeToString(new byte[]{(byte) (seed6 + 175), byte39, byte40, byte41, (byte) (seed6 + 157), byte42, byte39, byte40,
                (byte) (seed6 + 180), byte41, byte42});
        ImageCropper cropper = new ImageCropper();
        int seed7 = Integer.parseInt(NativeReporter.a(40377));
        byte byte43 = (byte) (seed7 + 197);
        StringsKt.decodeToString(new byte[]{});
        // Receives the same rule list as the quality query, so the conditions it collects match
        // the rules used for detection.
        ConditionCollector collector = new ConditionCollector(filters);

        // Combines the params interval, the cropper, the track session and the condition collector
        // into the liveness stage of the pipeline.
        LivenessTracker livenessTracker = new LivenessTracker(
                interval,
                cropper,
                session2,
                collector);

        // A recording session is created only when a recorder was supplied; otherwise the pipeline
        // receives null.
        RecordingSession recordingSession2 =
                recorder != null ? RecordingSessionProvider.INSTANCE.createSession(recorder) : null;
        JpegRawImageEncoder encoder = new JpegRawImageEncoder();

        // The controller is created from the params tag and the base class's frame session, with
        // no third argument.
        CaptureProcessor processor = CameraControllerFactory.INSTANCE.createController(params.getTag(), session, null);
        PayloadProcessor payloadProcessor = ProcessorFactory2.INSTANCE.createProcessor();
        FrameConverter frameConverter = FrameConverterFactory.INSTANCE.createConverter();
        // Every stage built above is handed to one FramePipeline, which analyze reaches through
        // pipe.pipeline.
        FramePipeline preview = new FramePipeline(params, livenessTracker, recordingSession2, encoder, processor, payloadProcessor, frameConverter);

        // Assigned last, so other threads never see a holder with an incomplete pipeline.
        this.pipeline = new SessionHolder(preview);
    }

    /**
     * Queues stop on the executor, the thread that also runs initPipeline, so a stop requested
     * during preparation runs after it.
     */
    public final void scheduleStop() {
        this.getExecutor().execute(() -> this.stop());
    }

    /**
     * Resets the pipeline's processor only while the task runner is running; when it is stopped
     * this does nothing.
     */
    public final void stop() {
        if (this.getTaskRunner().isRunning()) {
            SessionHolder pipe = this.pipeline;
            if (pipe == null) {
                int seed = Integer.parseInt(NativeReporter.a(40378));
                byte byte0 = (byte) (seed + 44);
                byte byte1 = (byte) (seed + 53);
                byte byte2 = (byte) (seed + 58);
                byte byte3 = (byte) (seed + 54);
                byte byte4 = (byte) (seed + 57);
                byte byte5 = (byte) (seed + 51);
                StringsKt.decodeToString(new byte[]{byte0, (byte) (seed + 64), byte0, (byte) (seed + 14), (byte) (seed + 40),
                        (byte) (seed + 65), byte0, (byte) (seed + 19), (byte) (seed + 48),
                        (byte) (seed + 61), byte0, byte1, byte0, byte2, byte2, (byte) (seed + 10), byte3, byte1,
                        (byte) (seed + 59), byte4, byte3, byte5, byte5, byte0, byte4});
                pipe = null;
            }

            // Resets the processor of the stored pipeline, which prepare must already have
            // created.
            pipe.pipeline.processor.reset();
        }
    }

    /**
     * Launches UpdateSelectionLambda for the given analyzer on that analyzer's coroutine scope;
     * the method is static and reaches no other state.
     */
    public static final void startDetection(FaceAnalyzer analyzer) {
        BuildersKt.launch(analyzer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateSelectionLambda(analyzer));
    }

    /**
     * Removes one handled event from the hint set of the published state while keeping detection,
     * state and eye-gaze result unchanged. For example, hints {A, B} with event A become {B}, and
     * an event not in the set leaves the hints equal but still writes a copy.
     */
    public final void addResult(TrackingEvent event) {
        int seed = Integer.parseInt(NativeReporter.a(40364));
        byte byte0 = (byte) (seed + 199);
        StringsKt.decodeToString(new byte[]{byte0, (byte) (seed + 216), byte0, (byte) (seed + 208), (byte) (seed + 214)});

        // The new hints are read from state, which views this same flow, so if the value moves
        // between the two reads the compare-and-set fails and the loop reads again.
        MutableStateFlow<AutoCaptureResult> stateFlow = this.mutableState;
        AutoCaptureResult current;
        // Retries until the handled event is removed from the hints without a concurrent update in between
        while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                current.copy(current.getDetection(), current.getState(), current.getEyeGazeResult(), SetsKt.minus(this.state.getValue().getHints(), event)))) {
        }
    }
}
