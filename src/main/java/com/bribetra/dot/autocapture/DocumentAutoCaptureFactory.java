/*
 * Builds a DocumentAutoCaptureProcessor from a controller configuration. It first scans the
 * configured validators to decide whether a real MRZ reader is needed, then builds a detection
 * session from a cropper, a document detector, either a real or a no-op MRZ reader, and the
 * validator list. It adds a recording session only when a recorder is supplied, then creates the
 * encoder, camera controller, cipher, time tracker and frame converter and passes everything to
 * the processor constructor in a fixed order.
 */
package com.bribetra.dot.autocapture;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.video.Recorder;

import com.bribetra.dot.camera2.FrameConverter;
import com.bribetra.dot.camera2.FrameConverterFactory;
import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.capture.CameraControllerFactory;
import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.FrameSpec;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.capture.RecordingSessionProvider;
import com.bribetra.dot.config.ElapsedTimeTracker;
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureController;
import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureDetectionValidator;
import com.bribetra.dot.document.detection.DocumentDetectorFactory;
import com.bribetra.dot.document.mrz.MrzReader;
import com.bribetra.dot.document.mrz.MrzReaderFactory;
import com.bribetra.dot.samwrap.DocumentSamBinding;
import com.bribetra.dot.samwrap.ImageCropperFactory;
import com.bribetra.dot.serialization.BytesCipher;
import com.bribetra.dot.serialization.CipherFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class DocumentAutoCaptureFactory {
    /**
     * recorder may be null, which yields no recording session. frameSpec is passed unchanged to
     * the camera controller factory.
     */
    @NonNull
    public static DocumentAutoCaptureProcessor createAutoCapture(@NonNull DocumentAutoCaptureController.Configuration configuration,
                                                                 @Nullable Recorder recorder,
                                                                 @Nullable FrameSpec frameSpec) {
        List validators = configuration.getValidators();
        boolean hasMrzValidators = false;
        // A real MRZ reader is only needed when some validator's identifier is among the keywords
        if (!(validators instanceof Collection) || !validators.isEmpty()) {
            // Stops at the first validator whose identifier is in the keyword set. An empty list,
            // or one where no identifier matches, leaves the flag false and selects the no-op
            // reader.
            Iterator it = validators.iterator();
            while (it.hasNext()) {
                // Each element must be a DocumentAutoCaptureDetectionValidator, otherwise this
                // cast throws ClassCastException.
                String identifier = ((DocumentAutoCaptureDetectionValidator) it.next()).getIdentifier();
                Set keywords = DocumentKeywords.keywords;
                if (keywords.contains(identifier)) {
                    hasMrzValidators = true;
                    break;
                }
            }
        }

        Context context = configuration.getContext();
        int minValidFramesInRowToStartCandidateSelection = configuration.getMinValidFramesInRowToStartCandidateSelection();
        int candidateSelectionDurationMillis = configuration.getCandidateSelectionDurationMillis();

        // The cropper is built from the detector obtained through DetectorSingleton's lazy holder.
        // The same validator list that decided the MRZ reader is wrapped in a TravelDocumentList.
        DocumentDetectionSession createdScannner
                = new DocumentDetectionSession(configuration.getDetectionNormalizedRectangle(),
                ImageCropperFactory.INSTANCE.create((DocumentSamBinding) ((LazyDetectorHolder) DetectorSingleton.lazyValue.getValue())
                        .detectorLazy.getValue()),
                DocumentDetectorFactory.create(),
                hasMrzValidators
                        ? MrzReaderFactory.create(new MrzReader.Configuration(configuration.getContext()))
                        : MrzReaderFactory.INSTANCE.createNoopInstance(),
                new TravelDocumentList(validators));

        // With a null recorder the processor receives a null recording session.
        RecordingSession recordingSession = recorder != null
                ? RecordingSessionProvider.INSTANCE.createSession(recorder) : null;

        JpegRawImageEncoder encoder = new JpegRawImageEncoder();

        // Uses the same detection rectangle as the detection session, so the controller and the
        // detector work on the same region.
        CaptureProcessor cameraController = CameraControllerFactory.INSTANCE.createController(
                configuration.getSessionToken(), frameSpec, configuration.getDetectionNormalizedRectangle());
        BytesCipher cipher = CipherFactory.INSTANCE.createCipher();
        ElapsedTimeTracker leakyBucketFactory = new ElapsedTimeTracker();
        FrameConverter converterInstance = FrameConverterFactory.INSTANCE.createConverter();

        // Arguments are positional and must match the order of the processor constructor's
        // parameters.
        return new DocumentAutoCaptureProcessor(
                context,
                minValidFramesInRowToStartCandidateSelection,
                candidateSelectionDurationMillis,
                createdScannner,
                recordingSession,
                encoder,
                cameraController,
                cipher,
                leakyBucketFactory,
                converterInstance);
    }
}
