/*
 * Routes face-capture requests to whichever detection session is current, and owns the objects
 * those sessions share. The constructor builds four sessions: an initial one fed by the first
 * AutoCaptureSession2, a step session and a second processor that share one DetectionGate, and a
 * FailingDetector. It then makes the initial session current. process hands each request to the
 * current session, close2 resets it, and close shuts down both AutoCaptureSession2 pipelines. The
 * image, probe and reference slots are plain fields set and read through the FaceProcessor
 * methods.
 */
package com.bribetra.dot.capture2;

import android.content.Context;

import com.bribetra.dot.camera2.ImageData;
import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.facecapture.DetectionGate;
import com.bribetra.dot.facecapture.DetectionSession;
import com.bribetra.dot.facecapture.FailingDetector;
import com.bribetra.dot.facecapture.FaceProcessor;
import com.bribetra.dot.facecapture.ProcessingSession;
import com.bribetra.dot.serialization.EnvelopeProcessor;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class CaptureController implements FaceProcessor {
    /**
     * The active session. It is set to imageSource at the end of the constructor and replaced only
     * through setHandler.
     */
    public DetectionSession current;
    public final FaceAutoCaptureProcessor3 imageSource;
    public final AutoCaptureSession2 leftPipeline;
    /**
     * Backs getProbe and setProbe. In the same way, secondaryProbe backs the reference pair and
     * observer backs the image.
     */
    public FaceProcessor.ImageFacePair listener;
    public ImageData observer;
    public final AutoCaptureSession2 rightPipeline;
    /**
     * Returned by getPendingHandler. Unlike the other three sessions, it is created without a
     * reference to this controller.
     */
    public final FailingDetector resultQueue;
    public FaceProcessor.ImageFacePair secondaryProbe;
    public final AutoCaptureStep sequencer;
    public final FaceAutoCaptureProcessor trackingPipe;

    /**
     * The first AutoCaptureSession2 goes to imageSource and the second to trackingPipe. close
     * closes both, so the controller treats both as owned by it.
     */
    public CaptureController(AutoCaptureSession2 autoCaptureSession2, AutoCaptureSession2 autoCaptureSession22, Context context, FaceTrackingProcessor faceTrackingProcessor, RecordingSession recordingSession, JpegRawImageEncoder jpegRawImageEncoder, CaptureProcessor captureProcessor, EnvelopeProcessor envelopeProcessor) {
        // decoded values below are discarded
        int key = Integer.parseInt(NativeReporter.lookup(39400));
        StringsKt.decodeToString(new byte[]{(byte) (key + 131), (byte) (key + 126), (byte) (key + 128), (byte) (key + 130), (byte) (key + 94), (byte) (key + 146), (byte) (key + 145), (byte) (key + 140), (byte) (key + 96), (byte) (key + 126), (byte) (key + 141), (byte) (key + 145), (byte) (key + 146), (byte) (key + 143), (byte) (key + 130), (byte) (key + 96), (byte) (key + 140), (byte) (key + 139), (byte) (key + 145), (byte) (key + 143), (byte) (key + 140), (byte) (key + 137), (byte) (key + 137), (byte) (key + 130), (byte) (key + 143), (byte) (key + 99), (byte) (key + 140), (byte) (key + 143), (byte) (key + 97), (byte) (key + 134), (byte) (key + 144), (byte) (key + 145), (byte) (key + 126), (byte) (key + 139), (byte) (key + 145), (byte) (key + 109), (byte) (key + 133), (byte) (key + 126), (byte) (key + 144), (byte) (key + 130)});
        key = Integer.parseInt(NativeReporter.lookup(39401));
        StringsKt.decodeToString(new byte[]{(byte) (key + 16), (byte) (key + 11), (byte) (key + 13), (byte) (key + 15), (byte) (key - 21), (byte) (key + 31), (byte) (key + 30), (byte) (key + 25), (byte) (key - 19), (byte) (key + 11), (byte) (key + 26), (byte) (key + 30), (byte) (key + 31), (byte) (key + 28), (byte) (key + 15), (byte) (key - 19), (byte) (key + 25), (byte) (key + 24), (byte) (key + 30), (byte) (key + 28), (byte) (key + 25), (byte) (key + 22), (byte) (key + 22), (byte) (key + 15), (byte) (key + 28), (byte) (key - 16), (byte) (key + 25), (byte) (key + 28), (byte) (key - 19), (byte) (key + 22), (byte) (key + 25), (byte) (key + 29), (byte) (key + 15), (byte) (key - 1), (byte) (key + 26), (byte) (key - 6), (byte) (key + 18), (byte) (key + 11), (byte) (key + 29), (byte) (key + 15)});
        key = Integer.parseInt(NativeReporter.lookup(39402));
        StringsKt.decodeToString(new byte[]{(byte) (key - 5), (byte) (key + 7), (byte) (key + 6), (byte) (key + 12), (byte) (key - 3), (byte) (key + 16), (byte) (key + 12)});
        key = Integer.parseInt(NativeReporter.lookup(39403));
        StringsKt.decodeToString(new byte[]{(byte) (key + 30), (byte) (key + 26), (byte) (key + 21), (byte) (key + 21), (byte) (key + 29), (byte) (key + 22), (byte) (key + 1), (byte) (key + 25), (byte) (key + 18), (byte) (key + 36), (byte) (key + 22), (byte) (key + 4), (byte) (key + 18), (byte) (key + 30), (byte) (key + 33), (byte) (key + 29), (byte) (key + 22), (byte) (key + 1), (byte) (key + 35), (byte) (key + 32), (byte) (key + 20), (byte) (key + 22), (byte) (key + 36), (byte) (key + 36), (byte) (key + 32), (byte) (key + 35)});
        key = Integer.parseInt(NativeReporter.lookup(39404));
        StringsKt.decodeToString(new byte[]{(byte) (key + 223), (byte) (key + 235), (byte) (key + 233), (byte) (key + 236), (byte) (key + 238), (byte) (key + 225), (byte) (key + 239), (byte) (key + 239), (byte) (key + 225), (byte) (key + 224), (byte) (key + 197), (byte) (key + 233), (byte) (key + 221), (byte) (key + 227), (byte) (key + 225), (byte) (key + 194), (byte) (key + 221), (byte) (key + 223), (byte) (key + 240), (byte) (key + 235), (byte) (key + 238), (byte) (key + 245)});
        key = Integer.parseInt(NativeReporter.lookup(39405));
        StringsKt.decodeToString(new byte[]{(byte) (key + 208), (byte) (key + 200), (byte) (key + 215), (byte) (key + 196), (byte) (key + 199), (byte) (key + 196), (byte) (key + 215), (byte) (key + 196), (byte) (key + 181), (byte) (key + 200), (byte) (key + 198), (byte) (key + 210), (byte) (key + 213), (byte) (key + 199), (byte) (key + 200), (byte) (key + 213)});
        key = Integer.parseInt(NativeReporter.lookup(39406));
        StringsKt.decodeToString(new byte[]{(byte) (key + 175), (byte) (key + 187), (byte) (key + 186), (byte) (key + 192), (byte) (key + 177), (byte) (key + 186), (byte) (key + 192), (byte) (key + 146), (byte) (key + 173), (byte) (key + 175), (byte) (key + 192), (byte) (key + 187), (byte) (key + 190), (byte) (key + 197)});
        // Keep these two assignments ahead of the session constructors. Each of those constructors
        // receives this mid-construction, and any field assigned later is still null while they
        // run.
        this.leftPipeline = autoCaptureSession2;
        this.rightPipeline = autoCaptureSession22;
        // One gate instance goes to both sequencer and trackingPipe, so whatever state it holds is
        // shared between those two sessions.
        DetectionGate detectionGate = new DetectionGate<>(this);
        this.imageSource = new FaceAutoCaptureProcessor3(context, this, autoCaptureSession2, recordingSession);
        this.sequencer = new AutoCaptureStep(this, faceTrackingProcessor, detectionGate, captureProcessor);
        this.trackingPipe = new FaceAutoCaptureProcessor(this, autoCaptureSession22, detectionGate, recordingSession, jpegRawImageEncoder, captureProcessor, envelopeProcessor);
        this.resultQueue = new FailingDetector<>();
        // Runs last so that current points at a fully built imageSource. Before this line,
        // getHandler would return null.
        setHandler(this.imageSource);
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public final void setImage(ImageData imageData) {
        this.observer = imageData;
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public ImageData getImage() {
        return this.observer;
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public final void setProbe(FaceProcessor.ImageFacePair imageFacePair) {
        this.listener = imageFacePair;
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public FaceProcessor.ImageFacePair getProbe() {
        return this.listener;
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public final void setReference(FaceProcessor.ImageFacePair imageFacePair) {
        this.secondaryProbe = imageFacePair;
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public FaceProcessor.ImageFacePair getReference() {
        return this.secondaryProbe;
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public final void setHandler(DetectionSession detectionSession) {
        int key = Integer.parseInt(NativeReporter.lookup(39408));
        StringsKt.decodeToString(new byte[]{});
        // Null is accepted here. After setHandler(null), process and close2 throw
        // NullPointerException when they dereference the result of getHandler.
        this.current = detectionSession;
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public DetectionSession getListener() {
        // Always returns the initial session, not the current one, even after setHandler has moved
        // away from it.
        return this.imageSource;
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public DetectionSession getHandler() {
        DetectionSession detectionSession = this.current;
        // The null branch only decodes a string and still returns null, so getHandler itself never
        // throws. Its callers in this class fail on the null instead.
        if (detectionSession == null) {
            int key = Integer.parseInt(NativeReporter.lookup(39409));
            StringsKt.decodeToString(new byte[]{(byte) (key + 63), (byte) (key + 64), (byte) (key + 45), (byte) (key + 64), (byte) (key + 49)});
        }
        return detectionSession;
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public DetectionSession getDefaultHandler() {
        return this.sequencer;
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public DetectionSession getSecondaryHandler() {
        return this.trackingPipe;
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public DetectionSession getPendingHandler() {
        return this.resultQueue;
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public ProcessingSession.AutoCaptureOutput process(ProcessingSession.CaptureRequest2 captureRequest2) {
        int key = Integer.parseInt(NativeReporter.lookup(39407));
        StringsKt.decodeToString(new byte[]{});
        // The current session decides the output, so switching sessions between calls changes how
        // the next request is handled.
        return getHandler().startSession(captureRequest2);
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public void close() throws Exception {
        // If closing the first pipeline throws, the exception propagates and the second pipeline
        // is not closed.
        this.leftPipeline.close();
        this.rightPipeline.close();
    }

    @Override // com.bribetra.dot.facecapture.FaceProcessor
    public void close2() {
        // Resets only the current session. The other sessions keep their state, and nothing is
        // closed.
        getHandler().reset();
    }
}
