/*
 * Analyzes camera frames for automatic document capture. prepare() turns the quality thresholds,
 * validation mode and MRZ setting into an ordered list of validators and builds a processor from
 * them, and analyze() then sends each frame through that processor while the task runner is
 * running. The static initializeGeometry computes the crop and preview rectangles from a frame's
 * size and rotation, and it must run before prepare(), which reads that geometry. Results and
 * selection state go out through two state flows that coroutines on the analyzer's scope update. A
 * pending-detection flag lets one frame become a full result with image content, and release2()
 * closes the processor.
 */
package com.bribetra.dot.autocapture;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;
import androidx.camera.video.Recorder;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.bribetra.dot.animation.SetResolver;
import com.bribetra.dot.camera2.ImageData;
import com.bribetra.dot.camera.image.BgraRawImageFactory;
import com.bribetra.dot.capture.BaseFrameAnalyzer;
import com.bribetra.dot.capture.CallbackScheduler;
import com.bribetra.dot.capture.CameraController2;
import com.bribetra.dot.capture.TaskRunner;
import com.bribetra.dot.config.RectangleAligner;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureController;
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureDetection;
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult;
import com.bribetra.dot.document.autocapture.MrzValidation;
import com.bribetra.dot.document.autocapture.QualityAttributeThresholds;
import com.bribetra.dot.document.autocapture.ValidationMode;
import com.bribetra.dot.document.autocapture.evaluate.BrightnessTooHighValidator;
import com.bribetra.dot.document.autocapture.evaluate.BrightnessTooLowValidator;
import com.bribetra.dot.document.autocapture.evaluate.DocumentDoesNotFitPlaceholderValidator;
import com.bribetra.dot.document.autocapture.evaluate.DocumentNotDetectedValidator;
import com.bribetra.dot.document.autocapture.evaluate.DocumentOutOfBoundsValidator;
import com.bribetra.dot.document.autocapture.evaluate.HotspotsScoreTooHighValidator;
import com.bribetra.dot.document.autocapture.evaluate.MrzNotPresentValidator;
import com.bribetra.dot.document.autocapture.evaluate.MrzNotValidValidator;
import com.bribetra.dot.document.autocapture.evaluate.SharpnessTooLowValidator;
import com.bribetra.dot.document.autocapture.evaluate.SizeTooSmallValidator;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@SuppressWarnings("Convert2Diamond")
public final class DocumentAutoCaptureAnalyzer extends BaseFrameAnalyzer implements DocumentImageAnalyzer {

    @NonNull
    public final Context context;
    @NonNull
    public final ImageSize imageSize;
    @NonNull
    public final PreviewView.ScaleType scaleType;
    @NonNull
    public final ValidationMode validationMode;
    @NonNull
    public final QualityAttributeThresholds qualityThresholds;
    @NonNull
    public final MrzValidation mrzValidation;
    @Nullable
    public final String label;
    @Nullable
    public final Recorder recorder;
    @NonNull
    public final SetResolver identifierFilter;
    /**
     * Holds the detection, phase, result and the locked, accepted and rejected detection sets, and
     * starts from a default DocumentAutoCaptureState. updateSelection replaces it atomically.
     */
    @NonNull
    public final MutableStateFlow<DocumentAutoCaptureState> configState;
    /**
     * Read-only view of configState, so reads through it see the same current value.
     */
    @NonNull
    public final StateFlow<DocumentAutoCaptureState> configStateFlow;
    /**
     * Starts out null, so collectors must handle the state before any rectangles are published.
     */
    @NonNull
    public final MutableStateFlow<DocumentRectangles> resultState;
    @NonNull
    public final StateFlow<DocumentRectangles> resultStateFlow;
    /**
     * Starts false. analyze consumes a true value with a single compareAndSet, so each request
     * turns at most one frame into a full result with image content.
     */
    @NonNull
    public final AtomicBoolean detectionPending;
    /**
     * Stays null until initializeGeometry runs. prepare dereferences it without a check.
     */
    @Nullable
    public DocumentDetectionGeometry documentState;
    /**
     * Stays null until prepare runs. Both analyze and release2 dereference it, so prepare must be
     * called first.
     */
    @Nullable
    public DocumentAutoCaptureProcessor processor;

    public DocumentAutoCaptureAnalyzer(
            @NonNull final CallbackScheduler callbackScheduler,
            @NonNull final ExecutorService taskExecutor,
            @NonNull final LifecycleCoroutineScope scope,
            @NonNull final Context context,
            @NonNull final ImageSize imageSize,
            @NonNull final PreviewView.ScaleType scaleType,
            @NonNull final ValidationMode validationMode,
            @NonNull final QualityAttributeThresholds qualityThresholds,
            @NonNull final MrzValidation mrzValidation,
            @Nullable final String label,
            @Nullable final Recorder recorder,
            @NonNull final SetResolver identifierFilter
    ) {
        super(callbackScheduler, scope, taskExecutor);

        this.context = context;
        this.imageSize = imageSize;
        this.scaleType = scaleType;
        this.validationMode = validationMode;
        this.qualityThresholds = qualityThresholds;
        this.mrzValidation = mrzValidation;
        this.label = label;
        this.recorder = recorder;
        this.identifierFilter = identifierFilter;

        // The result flow starts empty, and no rectangles exist until geometry has been computed.
        resultState = StateFlowKt.MutableStateFlow(null);
        resultStateFlow = FlowKt.asStateFlow(resultState);

        configState = StateFlowKt.MutableStateFlow(new DocumentAutoCaptureState());
        configStateFlow = FlowKt.asStateFlow(configState);
        detectionPending = new AtomicBoolean();
    }

    /**
     * Static, and takes the analyzer explicitly. It stores the geometry on the analyzer before
     * launching the state coroutines, so code that runs later sees documentState as non-null.
     */
    public static final void initializeGeometry(@NonNull final DocumentAutoCaptureAnalyzer analyzer, @NonNull final ImageProxy image) {
        final ImageSize frameSize = new ImageSize(image.getWidth(), image.getHeight());
        // Maps the frame's rotation in degrees to an ImageRotation, which the crop calculation
        // needs to relate frame axes to preview axes.
        final ImageRotation rotation = ImageRotation.Companion.of(image.getImageInfo().getRotationDegrees());
        final DocumentDetectionGeometry geometry = new DocumentCropCalculator().computeCrop(
                frameSize,
                analyzer.imageSize,
                rotation,
                analyzer.scaleType
        );
        analyzer.documentState = geometry;

        final RectangleAligner aligner = RectangleAligner.INSTANCE;
        final RectangleDouble visibleRectangle = geometry.getPreviewRect();
        // Aligns the visible preview rectangle with the document rectangle to get the placeholder.
        // That placeholder is published alongside the two source rectangles.
        final RectangleDouble alignedPlaceholder = aligner.alignRectangle(
                visibleRectangle,
                analyzer.documentState.documentRectangle
        );
        final DocumentRectangles documentRectangles = new DocumentRectangles(
                analyzer.documentState.documentRectangle,
                analyzer.documentState.getPreviewRect(),
                alignedPlaceholder
        );

        // The two launches are separate coroutines, so one does not wait for the other: one
        // publishes the new rectangles and the other resets state.
        BuildersKt.launch(analyzer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateStateAction(analyzer, documentRectangles));
        BuildersKt.launch(analyzer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetStateAction(analyzer));
    }

    /**
     * Moves the event from the locked detections to the accepted detections. Detection, phase,
     * result and rejected detections are carried over unchanged from the snapshot taken for the
     * compareAndSet.
     */
    public final void updateSelection(@NonNull final CaptureEvent event) {
        final MutableStateFlow<DocumentAutoCaptureState> state = configState;
        DocumentAutoCaptureState value;

        // Retries until the state is replaced without a concurrent change
        while (!state.compareAndSet(
                value = state.getValue(),
                new DocumentAutoCaptureState(
                        ((DocumentAutoCaptureState) value).getDetection(),
                        ((DocumentAutoCaptureState) value).getPhase(),
                        ((DocumentAutoCaptureState) value).getResult(),
                        SetsKt.minus(((DocumentAutoCaptureState) configStateFlow.getValue()).getLockedDetections(), event),
                        SetsKt.plus(((DocumentAutoCaptureState) configStateFlow.getValue()).getAcceptedDetections(), event),
                        ((DocumentAutoCaptureState) value).getRejectedDetections()
                )
        )) {
        }
    }

    @Override
    public final void analyze(@NonNull final ImageProxy image) {
        // Frames that arrive while the runner is not running skip analysis and are only closed and
        // released below.
        if (getTaskRunner().isRunning()) {
            // Pauses the runner while this frame is processed, so later frames skip analysis until
            // stop() runs.
            getTaskRunner().pause();

            // CameraX reports timestamps in nanoseconds, and dividing by one million gives
            // milliseconds. For example, 2_500_000_000 ns becomes 2500 ms, and this value goes to
            // both the frame and the identifier filter.
            final long frameTimestamp = image.getImageInfo().getTimestamp() / 1_000_000;
            final BgraRawImage bgraRawImage = BgraRawImageFactory.create(image);
            final CapturedFrame capturedFrame = new CapturedFrame(frameTimestamp, bgraRawImage, getCaptureResult(), image);
            final DocumentAutoCaptureController.ProcessingResult processingResult = processor.processFrame(capturedFrame);
            // Passes the validator identifiers of this frame's detection, with duplicates removed
            // by the set conversion, to the filter together with the frame time.
            final Set<String> resolvedIdentifiers = identifierFilter.resolve(
                    frameTimestamp,
                    CollectionsKt.toSet(processingResult.getDetection().getValidatorIdentifiers())
            );
            // Reads and clears the flag in one atomic step, so a request is never handled twice
            // even if set concurrently.
            final boolean detectionTriggered = detectionPending.compareAndSet(true, false);

            // Runs when a result will be produced, either forced by a pending request or already
            // finished by the processor.
            if (detectionTriggered || processingResult.getResult() != null) {
                CameraController2.Defaults.startPreview(getTaskRunner(), null, 1, null);
            }

            final DocumentAutoCaptureResult result;

            if (detectionTriggered) {
                final DocumentAutoCaptureProcessor currentProcessor = processor;
                final DocumentAutoCaptureDetection detection = processingResult.getDetection();
                // Converts the camera image and passes it with the detection's BGRA image to the
                // suspend step that produces the content bytes.
                final ImageData imageData = currentProcessor.getBitmapLoader().convert(image);
                final BgraRawImage detectionImage = detection.getBgraRawImage();
                // Blocks until the image content of the detection is produced
                final byte[] content;
                try {
                    content = BuildersKt.runBlocking(
                            EmptyCoroutineContext.INSTANCE,
                            new ProcessFrameSuspend(currentProcessor, detectionImage, imageData)
                    );
                } catch (InterruptedException interrupted) {
                    // runBlocking can throw InterruptedException. It is rethrown unchecked because
                    // analyze declares no checked exceptions.
                    throw sneakyThrow(interrupted);
                }
                result = new DocumentAutoCaptureResult(detection, content);
            } else {
                // When no detection was requested, the processor's own result is used. It may be
                // null if no candidate has been selected yet.
                result = processingResult.getResult();
            }

            // Publishes the result, the processing outcome and the filtered identifiers on the
            // scope instead of on this analysis thread.
            BuildersKt.launch(
                    getScope(),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new UpdateResultState(this, result, processingResult, resolvedIdentifiers)
            );

            getTaskRunner().stop();
        }

        // The image is closed whether or not it was analyzed. CameraX delivers no further frames
        // to an analyzer until the current ImageProxy is closed.
        image.close();

        getTaskRunner().stopAndThen(new ReleaseImageAction(this, image));
    }

    @Override
    public final void prepare() {
        // Copies the configuration into locals. The validators are added in the order below, and
        // that list order is passed on as given.
        final ValidationMode mode = validationMode;
        final DocumentDetectionGeometry geometry = documentState;
        final QualityAttributeThresholds thresholds = qualityThresholds;
        final MrzValidation mrz = mrzValidation;

        // Example: minConfidence 0.5, brightness interval from 0.25 to 0.9, other thresholds null,
        // non-strict mode and VALIDATE_ALWAYS give NotDetected, OutOfBounds,
        // BrightnessTooLow(0.25), BrightnessTooHigh(0.9), MrzNotValid and MrzNotPresent.
        final List validators = new ArrayList<>();

        final Number minConfidence = thresholds.getMinConfidence();
        if (minConfidence != null) {
            validators.add(new DocumentNotDetectedValidator(minConfidence.doubleValue()));
        }

        // The out-of-bounds check is the only quality validator added unconditionally. Each of the
        // others is skipped when its threshold is null.
        validators.add(new DocumentOutOfBoundsValidator());

        final Number minSize = thresholds.getMinSize();
        if (minSize != null) {
            validators.add(new SizeTooSmallValidator(minSize.doubleValue()));
        }

        // Only strict mode checks that the document fits the placeholder. That placeholder is the
        // preview rectangle aligned with the crop rectangle.
        if (mode == ValidationMode.STRICT) {
            final RectangleAligner aligner = RectangleAligner.INSTANCE;
            final RectangleDouble alignedRectangle = aligner.alignRectangle(
                    geometry.getPreviewRect(),
                    geometry.getCropRect()
            );
            validators.add(new DocumentDoesNotFitPlaceholderValidator(alignedRectangle));
        }

        final Number minSharpness = thresholds.getMinSharpness();
        if (minSharpness != null) {
            validators.add(new SharpnessTooLowValidator(minSharpness.doubleValue()));
        }

        // A single brightness interval feeds both brightness checks: its minimum goes to the
        // too-low check and its maximum to the too-high check.
        final IntervalDouble brightnessInterval = thresholds.getBrightnessInterval();
        if (brightnessInterval != null) {
            validators.add(new BrightnessTooLowValidator(brightnessInterval.getMin()));
        }

        final IntervalDouble upperBrightnessInterval = thresholds.getBrightnessInterval();
        if (upperBrightnessInterval != null) {
            validators.add(new BrightnessTooHighValidator(upperBrightnessInterval.getMax()));
        }

        final Number maxHotspotsScore = thresholds.getMaxHotspotsScore();
        if (maxHotspotsScore != null) {
            validators.add(new HotspotsScoreTooHighValidator(maxHotspotsScore.doubleValue()));
        }

        final List mrzValidators = new ArrayList<>();

        // VALIDATE_IF_PRESENT only rejects an MRZ that is invalid, while VALIDATE_ALWAYS also
        // requires an MRZ to be present. Any other setting adds no MRZ checks.
        switch (mrz) {
            case VALIDATE_IF_PRESENT:
                mrzValidators.add(new MrzNotValidValidator());
                break;
            case VALIDATE_ALWAYS:
                mrzValidators.add(new MrzNotValidValidator());
                mrzValidators.add(new MrzNotPresentValidator());
                break;
            default:
                break;
        }

        validators.addAll(mrzValidators);

        // Copies the list so the configuration holds its own list, separate from the one built
        // above.
        final List configuredValidators = CollectionsKt.toList(validators);

        // Uses the controller's default count of valid frames in a row and its default selection
        // duration. The crop rectangle comes from the geometry that initializeGeometry computed.
        final DocumentAutoCaptureController.Configuration configuration = new DocumentAutoCaptureController.Configuration(
                context,
                configuredValidators,
                DocumentAutoCaptureController.Configuration.DEFAULT_MIN_VALID_FRAMES_IN_ROW_TO_START_CANDIDATE_SELECTION,
                DocumentAutoCaptureController.Configuration.DEFAULT_CANDIDATE_SELECTION_DURATION_MILLIS,
                documentState.getCropRect(),
                label
        );

        processor = DocumentAutoCaptureFactory.createAutoCapture(configuration, recorder, getSession());
    }

    @Override
    public final void release2() {
        try {
            // Closing may throw a checked exception. It is passed on unchanged through
            // sneakyThrow.
            processor.close();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast has no run-time effect and the throwable propagates as it is.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
