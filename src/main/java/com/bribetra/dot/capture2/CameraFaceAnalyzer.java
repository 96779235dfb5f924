/*
 * Runs CameraX frames through a face auto-capture pipeline and publishes the resulting UI state
 * and preview crop geometry as Kotlin StateFlows. The call order matters. processFrame derives
 * frameGeometry from a frame's size and rotation. prepare reads that geometry to build the
 * detection pipeline. analyze then sends each frame through the pipeline while the inherited task
 * runner reports running, and hands the output to a coroutine. dispose and setEventListener change
 * the shared UI state with compare-and-set retry loops so that concurrent writers never overwrite
 * each other, and release2 and stopPipeline close the pipeline.
 */
package com.bribetra.dot.capture2;

import android.content.Context;

import androidx.camera.core.ImageProxy;
import androidx.camera.video.Recorder;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.bribetra.dot.capture.BaseFrameAnalyzer;
import com.bribetra.dot.capture.CallbackScheduler;
import com.bribetra.dot.capture.CameraController2;
import com.bribetra.dot.capture.CameraControllerFactory;
import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.FrameSpec;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.capture.RecordingSessionProvider;
import com.bribetra.dot.config.RectangleAligner;
import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.detection.FaceDetectionQuery;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.dot.facecapture.CaptureUiState;
import com.bribetra.dot.facecapture.DelegatingDetector;
import com.bribetra.dot.facecapture.LowRatioCropFactory;
import com.bribetra.dot.facecapture.PreviewCrop;
import com.bribetra.dot.facecapture.ProcessingAnalyzer;
import com.bribetra.dot.facecapture.ProcessingSession;
import com.bribetra.dot.facecapture.RectangleScore;
import com.bribetra.dot.face.liveness.magnifeye.MagnifEyeLivenessResult;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeExtKt;
import com.bribetra.dot.serialization.EnvelopeFactory;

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

public final class CameraFaceAnalyzer extends BaseFrameAnalyzer implements ProcessingAnalyzer<CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>> {

    /**
     * Target size passed to the crop factory in processFrame, together with each frame's own size.
     */
    public final ImageSize imageSize;
    public final PreviewView.ScaleType scaleType;
    public final Context context;
    public final IntervalDouble faceSizeInterval;
    public final FaceDetectionQuery detectionQuery;
    public final String label;
    public final Recorder recorder;
    /**
     * Null until prepare assigns it; analyze, release2 and stopPipeline all read it, so prepare
     * must run before any of them. A second prepare call replaces it.
     */
    public DelegatingDetector pipeline;
    /**
     * Null until processFrame assigns it. Each processed frame overwrites it, so prepare uses the
     * geometry of the most recent frame seen.
     */
    public PreviewCrop frameGeometry;
    /**
     * Writable UI state. In this class it is changed only through the compare-and-set loops in
     * dispose and setEventListener, plus the coroutines launched from here.
     */
    public final MutableStateFlow<CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>> mutableState;
    /**
     * Read-only view of mutableState that is exposed to observers through getUiState. Reading it
     * returns the same current value as mutableState.
     */
    public final StateFlow<CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>> state;
    /**
     * Starts as null, so collectors of result see null until a RectangleScore is published after
     * processFrame.
     */
    public final MutableStateFlow<RectangleScore> mutableResult;
    public final StateFlow<RectangleScore> result;

    /**
     * Passes the scheduler, lifecycle scope and executor to the base class, stores the remaining
     * arguments, and creates both flow pairs. The UI state starts as a default CaptureUiState and
     * the crop result starts as null. recorder may be null; prepare then builds the pipeline
     * without a recording session.
     */
    public CameraFaceAnalyzer(CallbackScheduler callbackScheduler, ExecutorService executorService, LifecycleCoroutineScope lifecycleScope, Context context, IntervalDouble faceSizeInterval, ImageSize imageSize, PreviewView.ScaleType scaleType, FaceDetectionQuery detectionQuery, String label, Recorder recorder) {
        super(callbackScheduler, lifecycleScope, executorService);
        int key = Integer.parseInt(NativeReporter.get(39892));
        StringsKt.decodeToString(new byte[]{(byte) (key + 156), (byte) (key + 153), (byte) (key + 150), (byte) (key + 149),
                (byte) (key + 147), (byte) (key + 169), (byte) (key + 147), (byte) (key + 156), (byte) (key + 149)});
        key = Integer.parseInt(NativeReporter.get(39893));
        StringsKt.decodeToString(new byte[]{(byte) (key + 2), (byte) key, (byte) (key + 12), (byte) (key + 4),
                (byte) (key + 17), (byte) key, (byte) (key - 28), (byte) (key + 23), (byte) (key + 4), (byte) (key + 2),
                (byte) (key + 20), (byte) (key + 19), (byte) (key + 14), (byte) (key + 17)});
        key = Integer.parseInt(NativeReporter.get(39894));
        StringsKt.decodeToString(new byte[]{(byte) (key + 36), (byte) (key + 24), (byte) (key + 32), (byte) (key + 37),
                (byte) (key - 6), (byte) (key + 38), (byte) (key + 41), (byte) (key + 38), (byte) (key + 44),
                (byte) (key + 43), (byte) (key + 32), (byte) (key + 37), (byte) (key + 28), (byte) (key + 10),
                (byte) (key + 26), (byte) (key + 38), (byte) (key + 39), (byte) (key + 28)});
        key = Integer.parseInt(NativeReporter.get(39895));
        StringsKt.decodeToString(new byte[]{(byte) (key + 169), (byte) (key + 181), (byte) (key + 180), (byte) (key + 186),
                (byte) (key + 171), (byte) (key + 190), (byte) (key + 186)});
        key = Integer.parseInt(NativeReporter.get(39896));
        StringsKt.decodeToString(new byte[]{(byte) (key + 18), (byte) (key + 13), (byte) (key + 15), (byte) (key + 17),
                (byte) (key - 1), (byte) (key + 21), (byte) (key + 38), (byte) (key + 17), (byte) (key - 2),
                (byte) (key + 13), (byte) (key + 32), (byte) (key + 21), (byte) (key + 27), (byte) (key - 11),
                (byte) (key + 26), (byte) (key + 32), (byte) (key + 17), (byte) (key + 30), (byte) (key + 34),
                (byte) (key + 13), (byte) (key + 24)});
        key = Integer.parseInt(NativeReporter.get(39897));
        StringsKt.decodeToString(new byte[]{(byte) (key + 148), (byte) (key + 150), (byte) (key + 137), (byte) (key + 154),
                (byte) (key + 141), (byte) (key + 137), (byte) (key + 155), (byte) (key + 119), (byte) (key + 141),
                (byte) (key + 158), (byte) (key + 137)});
        key = Integer.parseInt(NativeReporter.get(39898));
        StringsKt.decodeToString(new byte[]{(byte) (key + 106), (byte) (key + 90), (byte) (key + 88), (byte) (key + 99),
                (byte) (key + 92), (byte) (key + 75), (byte) (key + 112), (byte) (key + 103), (byte) (key + 92)});
        Integer.parseInt(NativeReporter.get(39899));
        StringsKt.decodeToString(new byte[]{});
        this.context = context;
        this.faceSizeInterval = faceSizeInterval;
        this.imageSize = imageSize;
        this.scaleType = scaleType;
        this.detectionQuery = detectionQuery;
        this.label = label;
        this.recorder = recorder;
        this.mutableResult = StateFlowKt.MutableStateFlow(null);
        this.result = FlowKt.asStateFlow(mutableResult);
        this.mutableState = StateFlowKt.MutableStateFlow(new CaptureUiState<>());
        this.state = FlowKt.asStateFlow(mutableState);
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        Integer.parseInt(NativeReporter.get(39908));
        StringsKt.decodeToString(new byte[]{});
        // Only frames that arrive while the runner reports running are processed. All other frames
        // fall straight through to the close at the end of the method.
        boolean tryAcquire = getTaskRunner().isRunning();
        if (tryAcquire) {
            // The runner is paused before the synchronous process call and stopped once the result
            // has been handed to a coroutine.
            getTaskRunner().pause();
            // CameraX timestamps are in nanoseconds, and integer division by 1,000,000 gives
            // milliseconds. For example, 1,234,567,890 ns becomes 1234 ms, with the fraction
            // truncated. The request also carries a BGR copy of the frame, the current tilt angles
            // and capture result, and the proxy itself.
            ProcessingSession.CaptureRequest2 captureRequest = new ProcessingSession.CaptureRequest2(imageProxy.getImageInfo().getTimestamp() / 1000000, BgrRawImageFactory.create(imageProxy), getTiltAngles(), getCaptureResult(), imageProxy);
            DelegatingDetector delegatingDetector = pipeline;
            if (delegatingDetector == null) {
                int key = Integer.parseInt(NativeReporter.get(39909));
                StringsKt.decodeToString(new byte[]{(byte) (key + 44), (byte) (key + 32), (byte) (key + 38), (byte) (key + 45),
                        (byte) (key + 40), (byte) (key + 37), (byte) (key + 4), (byte) (key + 56), (byte) (key + 36),
                        (byte) (key + 11), (byte) (key + 40), (byte) (key + 53), (byte) (key + 36), (byte) (key + 45),
                        (byte) (key + 36), (byte) (key + 50), (byte) (key + 50), (byte) (key + 2), (byte) (key + 46),
                        (byte) (key + 45), (byte) (key + 51), (byte) (key + 49), (byte) (key + 46), (byte) (key + 43),
                        (byte) (key + 43), (byte) (key + 36), (byte) (key + 49)});
                delegatingDetector = null;
            }
            ProcessingSession.AutoCaptureOutput processingResult = delegatingDetector.process(captureRequest);
            // The inherited preview-start default is triggered only when the pipeline output
            // carries a non-null result. Frames with no result leave the runner as it is.
            if (processingResult.getResult() != null) {
                CameraController2.Defaults.startPreview(getTaskRunner(), null, 1, null);
            }
            // The pipeline output is delivered on the lifecycle coroutine scope instead of the
            // analysis thread, so state updates derived from it run there.
            BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QualityUpdateLambda(this, processingResult));
            getTaskRunner().stop();
        }
        // Every frame reaches this close, processed or not, so CameraX can deliver the next frame.
        // The release action is then queued with the runner's stopAndThen.
        imageProxy.close();
        getTaskRunner().stopAndThen(new ImageProxyReleaseLambda(this, imageProxy));
    }

    @Override
    public final StateFlow<RectangleScore> getProcessingState() {
        return this.result;
    }

    @Override
    public final void dispose() {
        // stopPipeline runs on the executor, so close2 happens off the calling thread and may
        // finish after dispose has returned.
        getExecutor().execute(this::stopPipeline);
        MutableStateFlow mutableStateFlow = this.mutableState;
        // Compare-and-set retry loop: if another writer changed the state between the read and the
        // write, compareAndSet fails and the loop re-reads and rebuilds the copy. This keeps
        // concurrent updates from being lost.
        while (true) {
            CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult> current = this.mutableState.getValue();
            MutableStateFlow mutableStateFlow2 = mutableStateFlow;
            // The copy keeps detection, phase and result, and sets the third field (the
            // eye-centering flag read in setEventListener) to true. It also adds INSTRUCTION_MOVED
            // to the event set; if the event is already present, the set stays the same.
            if (mutableStateFlow2.compareAndSet(current, current.copy(current.getDetection(), current.getPhase(), true, current.getResult(), SetsKt.plus(this.state.getValue().getEvents(), CaptureUiState.UiEvent.INSTRUCTION_MOVED)))) {
                break;
            } else {
                mutableStateFlow = mutableStateFlow2;
            }
        }
        // The delayed reset is launched only after the state change above has been committed.
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedStateResetAction(this));
    }

    @Override
    public final StateFlow<CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>> getUiState() {
        return this.state;
    }

    @Override
    public final void prepare() {
        // Builds the whole pipeline from the stored configuration. Its precondition is that
        // processFrame has already set frameGeometry, whose preview rectangle becomes the
        // detection region.
        Context context = this.context;
        IntervalDouble intervalDouble = this.faceSizeInterval;
        PreviewCrop previewCrop = this.frameGeometry;
        String frameGeometryKey = NativeReporter.get(39910);
        int key;
        if (previewCrop == null) {
            key = Integer.parseInt(frameGeometryKey);
            StringsKt.decodeToString(new byte[]{(byte) (key + 236), (byte) (key + 238), (byte) (key + 225), (byte) (key + 242),
                    (byte) (key + 229), (byte) (key + 225), (byte) (key + 243)});
            previewCrop = null;
        }
        RectangleDouble rectangleDouble = previewCrop.getPreviewRect();
        FaceDetectionQuery faceDetectionQuery = this.detectionQuery;
        String label = this.label;
        // Bundles the context, face size interval, preview rectangle, requested query and label.
        // Everything below reads these values from the bundle.
        FaceDetectionParams2 faceDetectionParams = new FaceDetectionParams2(context, intervalDouble, rectangleDouble, faceDetectionQuery, label);
        Recorder recorder = this.recorder;
        FrameSpec frameSpec = getSession();
        key = Integer.parseInt(NativeReporter.get(39911));
        StringsKt.decodeToString(new byte[]{(byte) (key + 89), (byte) (key + 101), (byte) (key + 100), (byte) (key + 92),
                (byte) (key + 95), (byte) (key + 93), (byte) (key + 107), (byte) (key + 104), (byte) (key + 87),
                (byte) (key + 106), (byte) (key + 95), (byte) (key + 101), (byte) (key + 100)});
        // A single converter instance feeds the track sessions of the main capture session, the
        // preview session and the tracker.
        FaceDetectionConverter mapper = new FaceDetectionConverter();
        // The controller is created once from the label, the base session's frame spec and the
        // detection rectangle. It is shared by both auto-capture sessions and by the
        // CaptureController.
        CaptureProcessor capture = CameraControllerFactory.INSTANCE.createController(faceDetectionParams.getLabel(), frameSpec, faceDetectionParams.getRectangle());
        Context context2 = faceDetectionParams.getContext();
        // Eight quality rules for the main capture path, each built with the threshold shown. The
        // same list is given to both the track session and the tracker config, so they apply
        // identical rules.
        List list = CollectionsKt.listOf(new FaceQualityRule[]{new FaceConfidenceFilter(0.15d), new TiltAngleFilter(30.0f), new FaceSizeCriterion(0.1075d), new QualityFilter(0.1675d), new FaceCenterCriterion(0.05d), new BrightnessMinRule(0.0636d), new BrightnessMaxRule(0.8485d), new SharpnessQualityCheck(0.2832d)});
        TrackSession settings = FaceTrackFactory.startTracking(mapper, list);
        // Built with the default query and a null label. It serves only as the template that
        // config copies, and config keeps that null label.
        FaceDetectionConfig detectionTracker = new FaceDetectionConfig(context2, list, FaceDetectionConfig.defaultInterval, 2, 1000, faceDetectionParams.getRectangle(), new FaceDetectionQuery(), null);
        FaceDetectionQuery query = faceDetectionParams.getQuery();
        key = Integer.parseInt(NativeReporter.get(39912));
        StringsKt.decodeToString(new byte[]{(byte) (key + 125), (byte) (key + 137), (byte) (key + 136), (byte) (key + 142),
                (byte) (key + 127), (byte) (key + 146), (byte) (key + 142)});
        Integer.parseInt(NativeReporter.get(39913));
        StringsKt.decodeToString(new byte[]{});
        key = Integer.parseInt(NativeReporter.get(39914));
        StringsKt.decodeToString(new byte[]{(byte) (key + 26), (byte) (key + 21), (byte) (key + 23), (byte) (key + 25),
                (byte) (key + 7), (byte) (key + 29), (byte) (key + 46), (byte) (key + 25), (byte) (key + 6),
                (byte) (key + 21), (byte) (key + 40), (byte) (key + 29), (byte) (key + 35), (byte) (key - 3),
                (byte) (key + 34), (byte) (key + 40), (byte) (key + 25), (byte) (key + 38), (byte) (key + 42),
                (byte) (key + 21), (byte) (key + 32)});
        Integer.parseInt(NativeReporter.get(39915));
        StringsKt.decodeToString(new byte[]{});
        // Same tracker settings, but restricted to the requested detection query
        FaceDetectionConfig config = new FaceDetectionConfig(detectionTracker.getContext(), detectionTracker.getFaces(), detectionTracker.getInterval(), detectionTracker.getCount(), detectionTracker.getDuration(), detectionTracker.getRegion(), query, detectionTracker.getLabel());
        key = Integer.parseInt(NativeReporter.get(39916));
        StringsKt.decodeToString(new byte[]{(byte) (key + 96), (byte) (key + 108), (byte) (key + 107), (byte) (key + 99),
                (byte) (key + 102), (byte) (key + 100), (byte) (key + 114), (byte) (key + 111), (byte) (key + 94),
                (byte) (key + 113), (byte) (key + 102), (byte) (key + 108), (byte) (key + 107)});
        key = Integer.parseInt(frameGeometryKey);
        StringsKt.decodeToString(new byte[]{(byte) (key + 224), (byte) (key + 225), (byte) (key + 240), (byte) (key + 225),
                (byte) (key + 223), (byte) (key + 240), (byte) (key + 235), (byte) (key + 238), (byte) (key + 194),
                (byte) (key + 221), (byte) (key + 223), (byte) (key + 225), (byte) (key + 194), (byte) (key + 221),
                (byte) (key + 223), (byte) (key + 240), (byte) (key + 235), (byte) (key + 238), (byte) (key + 245)});
        key = Integer.parseInt(NativeReporter.get(39917));
        StringsKt.decodeToString(new byte[]{(byte) (key + 5), (byte) key, (byte) (key + 2), (byte) (key + 4),
                (byte) (key - 13), (byte) (key + 17), (byte) key, (byte) (key + 2), (byte) (key + 10), (byte) (key + 4),
                (byte) (key + 17)});
        key = Integer.parseInt(NativeReporter.get(39918));
        StringsKt.decodeToString(new byte[]{(byte) (key + 40), (byte) (key + 32), (byte) (key + 47), (byte) (key + 28),
                (byte) (key + 31), (byte) (key + 28), (byte) (key + 47), (byte) (key + 28), (byte) (key + 13),
                (byte) (key + 32), (byte) (key + 30), (byte) (key + 42), (byte) (key + 45), (byte) (key + 31),
                (byte) (key + 32), (byte) (key + 45)});
        // The main session pairs the query-restricted config with the eight-rule track session and
        // ranks candidates with FaceScoreComparator.
        AutoCaptureSession2 session = TrackerFactory.create(config, mapper, settings, new FaceScoreComparator(), capture);
        // The preview path uses only two rules. Its face size threshold of 0.27 is stricter than
        // the 0.1075 used in the main list.
        List previewFilters = CollectionsKt.listOf(new FaceQualityRule[]{new FaceConfidenceFilter(0.15d), new FaceSizeCriterion(0.27d)});
        TrackSession previewSettings = FaceTrackFactory.startTracking(mapper, previewFilters);
        FaceDetectionConfig previewTracker = new FaceDetectionConfig(faceDetectionParams.getContext(), previewFilters, FaceDetectionConfig.defaultInterval, 2, 1000, faceDetectionParams.getRectangle(), new FaceDetectionQuery(), null);
        key = Integer.parseInt(NativeReporter.get(39919));
        StringsKt.decodeToString(new byte[]{(byte) (key + 76), (byte) (key + 88), (byte) (key + 87), (byte) (key + 79),
                (byte) (key + 82), (byte) (key + 80), (byte) (key + 94), (byte) (key + 91), (byte) (key + 74),
                (byte) (key + 93), (byte) (key + 82), (byte) (key + 88), (byte) (key + 87)});
        key = Integer.parseInt(NativeReporter.get(39920));
        StringsKt.decodeToString(new byte[]{(byte) (key + 57), (byte) (key + 58), (byte) (key + 73), (byte) (key + 58),
                (byte) (key + 56), (byte) (key + 73), (byte) (key + 68), (byte) (key + 71), (byte) (key + 27),
                (byte) (key + 54), (byte) (key + 56), (byte) (key + 58), (byte) (key + 27), (byte) (key + 54),
                (byte) (key + 56), (byte) (key + 73), (byte) (key + 68), (byte) (key + 71), (byte) (key + 78)});
        key = Integer.parseInt(NativeReporter.get(39921));
        StringsKt.decodeToString(new byte[]{(byte) (key + 35), (byte) (key + 30), (byte) (key + 32), (byte) (key + 34),
                (byte) (key + 17), (byte) (key + 47), (byte) (key + 30), (byte) (key + 32), (byte) (key + 40),
                (byte) (key + 34), (byte) (key + 47)});
        key = Integer.parseInt(NativeReporter.get(39922));
        StringsKt.decodeToString(new byte[]{(byte) (key + 56), (byte) (key + 48), (byte) (key + 63), (byte) (key + 44),
                (byte) (key + 47), (byte) (key + 44), (byte) (key + 63), (byte) (key + 44), (byte) (key + 29),
                (byte) (key + 48), (byte) (key + 46), (byte) (key + 58), (byte) (key + 61), (byte) (key + 47),
                (byte) (key + 48), (byte) (key + 61)});
        // The preview session keeps previewTracker's default query rather than the requested one,
        // and ranks candidates with FaceSizeComparator.
        AutoCaptureSession2 preview = TrackerFactory.create(previewTracker, mapper, previewSettings, new FaceSizeComparator(), capture);
        // The tracker filters on confidence alone. It takes its interval from faceSizeInterval
        // through the params bundle and uses the same detection rectangle.
        List trackerFilters = CollectionsKt.listOf(new FaceConfidenceFilter(0.15d));
        TrackSession trackerSettings = FaceTrackFactory.startTracking(mapper, trackerFilters);
        FaceTrackingProcessor tracker = TrackerFactory2.newTracker(faceDetectionParams.getInterval(), faceDetectionParams.getRectangle(), trackerFilters, trackerSettings);
        // A recording session is created only when a Recorder was supplied. Otherwise the
        // CaptureController receives null.
        RecordingSession recordSession = recorder != null ? RecordingSessionProvider.INSTANCE.createSession(recorder) : null;
        // Combines the main and preview sessions, the tracker, the optional recording session, a
        // JPEG encoder, the shared controller and a new envelope into the detector that analyze
        // will call.
        CaptureController detector = new CaptureController(session, preview, faceDetectionParams.getContext(), tracker, recordSession, new JpegRawImageEncoder(), capture, EnvelopeFactory.instance.create());
        this.pipeline = new DelegatingDetector(detector);
        // The reset coroutine is launched only after pipeline is assigned, so anything it triggers
        // sees the new pipeline.
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetFlowAction(this));
    }

    @Override
    public final void release2() {
        // Closes the pipeline with close(), while stopPipeline uses close2(). Both need prepare to
        // have run first.
        DelegatingDetector delegatingDetector = this.pipeline;
        if (delegatingDetector == null) {
            int key = Integer.parseInt(NativeReporter.get(39923));
            StringsKt.decodeToString(new byte[]{(byte) (key + 111), (byte) (key + 99), (byte) (key + 105), (byte) (key + 112),
                    (byte) (key + 107), (byte) (key + 104), (byte) (key + 71), (byte) (key + 123), (byte) (key + 103),
                    (byte) (key + 78), (byte) (key + 107), (byte) (key + 120), (byte) (key + 103), (byte) (key + 112),
                    (byte) (key + 103), (byte) (key + 117), (byte) (key + 117), (byte) (key + 69), (byte) (key + 113),
                    (byte) (key + 112), (byte) (key + 118), (byte) (key + 116), (byte) (key + 113), (byte) (key + 110),
                    (byte) (key + 110), (byte) (key + 103), (byte) (key + 116)});
            delegatingDetector = null;
        }
        delegatingDetector.close();
    }

    public final void stopPipeline() {
        // Called from dispose through the executor. It calls close2 on the pipeline that prepare
        // built.
        DelegatingDetector delegatingDetector = this.pipeline;
        if (delegatingDetector == null) {
            int key = Integer.parseInt(NativeReporter.get(39924));
            StringsKt.decodeToString(new byte[]{(byte) (key + 107), (byte) (key + 95), (byte) (key + 101), (byte) (key + 108),
                    (byte) (key + 103), (byte) (key + 100), (byte) (key + 67), (byte) (key + 119), (byte) (key + 99),
                    (byte) (key + 74), (byte) (key + 103), (byte) (key + 116), (byte) (key + 99), (byte) (key + 108),
                    (byte) (key + 99), (byte) (key + 113), (byte) (key + 113), (byte) (key + 65), (byte) (key + 109),
                    (byte) (key + 108), (byte) (key + 114), (byte) (key + 112), (byte) (key + 109), (byte) (key + 106),
                    (byte) (key + 106), (byte) (key + 99), (byte) (key + 112)});
            delegatingDetector = null;
        }
        delegatingDetector.close2();
    }

    // Computes the crop geometry from the frame and publishes the preview crop rectangle and its scale
    public static final void processFrame(CameraFaceAnalyzer cameraFaceAnalyzer, ImageProxy imageProxy) {
        // Recomputed on every call from the frame's width and height, the configured target size,
        // the rotation taken from the frame's rotationDegrees, and the preview scale type.
        cameraFaceAnalyzer.frameGeometry = LowRatioCropFactory.INSTANCE.create().createCrop(new ImageSize(imageProxy.getWidth(), imageProxy.getHeight()), cameraFaceAnalyzer.imageSize, ImageRotation.Companion.of(imageProxy.getImageInfo().getRotationDegrees()), cameraFaceAnalyzer.scaleType);
        RectangleAligner rectangleAligner = RectangleAligner.INSTANCE;
        PreviewCrop cropGeometry = cameraFaceAnalyzer.frameGeometry;
        int key;
        if (cropGeometry == null) {
            key = Integer.parseInt(NativeReporter.get(39900));
            StringsKt.decodeToString(new byte[]{(byte) (key + 67), (byte) (key + 69), (byte) (key + 56), (byte) (key + 73),
                    (byte) (key + 60), (byte) (key + 56), (byte) (key + 74)});
            cropGeometry = null;
        }
        RectangleDouble rectangleDouble = cropGeometry.getCropRect();
        key = Integer.parseInt(NativeReporter.get(39901));
        StringsKt.decodeToString(new byte[]{(byte) (key + 207), (byte) (key + 209), (byte) (key + 196), (byte) (key + 213),
                (byte) (key + 200), (byte) (key + 196), (byte) (key + 214), (byte) (key + 141), (byte) (key + 213),
                (byte) (key + 200), (byte) (key + 210), (byte) (key + 200), (byte) (key + 193), (byte) (key + 203),
                (byte) (key + 196), (byte) (key + 173), (byte) (key + 206), (byte) (key + 209), (byte) (key + 204),
                (byte) (key + 192), (byte) (key + 203), (byte) (key + 200), (byte) (key + 217), (byte) (key + 196),
                (byte) (key + 195), (byte) (key + 177), (byte) (key + 196), (byte) (key + 194), (byte) (key + 211),
                (byte) (key + 192), (byte) (key + 205), (byte) (key + 198), (byte) (key + 203), (byte) (key + 196)});
        PreviewCrop previewGeometry = cameraFaceAnalyzer.frameGeometry;
        String frameGeometryKey = NativeReporter.get(39902);
        if (previewGeometry == null) {
            key = Integer.parseInt(frameGeometryKey);
            StringsKt.decodeToString(new byte[]{(byte) (key + 92), (byte) (key + 94), (byte) (key + 81), (byte) (key + 98),
                    (byte) (key + 85), (byte) (key + 81), (byte) (key + 99)});
            previewGeometry = null;
        }
        RectangleDouble rectangleDouble2 = previewGeometry.getPreviewRect();
        key = Integer.parseInt(NativeReporter.get(39903));
        StringsKt.decodeToString(new byte[]{(byte) (key + 175), (byte) (key + 177), (byte) (key + 164), (byte) (key + 181),
                (byte) (key + 168), (byte) (key + 164), (byte) (key + 182), (byte) (key + 109), (byte) (key + 163),
                (byte) (key + 164), (byte) (key + 179), (byte) (key + 164), (byte) (key + 162), (byte) (key + 179),
                (byte) (key + 168), (byte) (key + 174), (byte) (key + 173), (byte) (key + 141), (byte) (key + 174),
                (byte) (key + 177), (byte) (key + 172), (byte) (key + 160), (byte) (key + 171), (byte) (key + 168),
                (byte) (key + 185), (byte) (key + 164), (byte) (key + 163), (byte) (key + 145), (byte) (key + 164),
                (byte) (key + 162), (byte) (key + 179), (byte) (key + 160), (byte) (key + 173), (byte) (key + 166),
                (byte) (key + 171), (byte) (key + 164)});
        // Aligns the crop rectangle against the preview rectangle. Both come from the geometry
        // that was just computed, and the aligned rectangle is the one published in the
        // RectangleScore.
        RectangleDouble convertedCrop = rectangleAligner.alignRectangle(rectangleDouble, rectangleDouble2);
        PreviewCrop sizeGeometry = cameraFaceAnalyzer.frameGeometry;
        if (sizeGeometry == null) {
            key = Integer.parseInt(frameGeometryKey);
            StringsKt.decodeToString(new byte[]{(byte) (key + 92), (byte) (key + 94), (byte) (key + 81), (byte) (key + 98),
                    (byte) (key + 85), (byte) (key + 81), (byte) (key + 99)});
            sizeGeometry = null;
        }
        // The size stored in the geometry, not the raw frame size, is the input to the width
        // conversion below.
        ImageSize imageSize = sizeGeometry.getImageSize();
        key = Integer.parseInt(NativeReporter.get(39904));
        StringsKt.decodeToString(new byte[]{(byte) (key + 3), (byte) (key + 5), (byte) (key - 8), (byte) (key + 9),
                (byte) (key - 4), (byte) (key - 8), (byte) (key + 10), (byte) (key - 63), (byte) (key + 6),
                (byte) (key + 2), (byte) (key + 8), (byte) (key + 5), (byte) (key - 10), (byte) (key - 8),
                (byte) (key - 36), (byte) key, (byte) (key - 12), (byte) (key - 6), (byte) (key - 8), (byte) (key - 26),
                (byte) (key - 4), (byte) (key + 13), (byte) (key - 8)});
        PreviewCrop scaleGeometry = cameraFaceAnalyzer.frameGeometry;
        if (scaleGeometry == null) {
            key = Integer.parseInt(NativeReporter.get(39905));
            StringsKt.decodeToString(new byte[]{(byte) (key + 82), (byte) (key + 84), (byte) (key + 71), (byte) (key + 88),
                    (byte) (key + 75), (byte) (key + 71), (byte) (key + 89)});
            scaleGeometry = null;
        }
        // Combines that size with the geometry's scale through the shorter-side-to-width
        // conversion helper.
        double convertRatioToShorterSideToWidth = ImageSizeExtKt.convertRatioToShorterSideToWidth(imageSize, scaleGeometry.getScale());
        PreviewCrop widthGeometry = cameraFaceAnalyzer.frameGeometry;
        if (widthGeometry == null) {
            key = Integer.parseInt(NativeReporter.get(39906));
            StringsKt.decodeToString(new byte[]{(byte) (key + 93), (byte) (key + 95), (byte) (key + 82), (byte) (key + 99),
                    (byte) (key + 86), (byte) (key + 82), (byte) (key + 100)});
            widthGeometry = null;
        }
        // Divides the converted width by the crop rectangle's width. For example, a converted
        // value of 540 over a crop width of 1080 gives 0.5.
        double calculateWidth = convertRatioToShorterSideToWidth / widthGeometry.getCropRect().calculateWidth();
        // Pairs the aligned crop rectangle with that ratio; this pair is the value the result flow
        // carries.
        RectangleScore cropRect = new RectangleScore(convertedCrop, calculateWidth);
        // Two coroutines are launched in this order: one carries the new RectangleScore, and the
        // other performs a state reset.
        BuildersKt.launch(cameraFaceAnalyzer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateUpdateLambda3(cameraFaceAnalyzer, cropRect));
        BuildersKt.launch(cameraFaceAnalyzer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateResetLambda(cameraFaceAnalyzer));
    }

    @Override
    public final void setEventListener(CaptureUiState.UiEvent uiEvent) {
        int key = Integer.parseInt(NativeReporter.get(39907));
        StringsKt.decodeToString(new byte[]{(byte) (key - 13), (byte) (key + 4), (byte) (key - 13), (byte) (key - 4),
                (byte) (key + 2)});
        // Same compare-and-set retry loop as in dispose, so the removal survives concurrent
        // writers.
        MutableStateFlow mutableStateFlow = this.mutableState;
        while (true) {
            CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult> current = this.mutableState.getValue();
            MutableStateFlow mutableStateFlow2 = mutableStateFlow;
            // Keeps every other field, including the eye-centering flag, and removes the given
            // event from the set. Removing an event that is not present leaves the set unchanged,
            // and the loop still ends.
            if (mutableStateFlow2.compareAndSet(current, current.copy(current.getDetection(), current.getPhase(), current.isEyeCentering(), current.getResult(), SetsKt.minus(this.state.getValue().getEvents(), uiEvent)))) {
                return;
            }
            mutableStateFlow = mutableStateFlow2;
        }
    }
}
