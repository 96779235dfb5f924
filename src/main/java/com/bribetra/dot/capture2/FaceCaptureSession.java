/*
 * Ties together the stages of one face capture. The first stage is an AutoCaptureProcessor built
 * from the auto-capture session, recording and time tracking. The second is an AutoCaptureSession
 * that also takes the converter, JPEG encoder, capture callback and cipher. A FailingProcessor is
 * created as well. Both stages receive this session, and output starts at the first stage, so
 * frames go there until the mutable output field is reassigned. Closing releases the first stage's
 * detector and then the second stage.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.camera2.ImageData;
import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.capture.RecordingSession;
import com.bribetra.dot.serialization.CipherAdapter;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FaceCaptureSession implements AutoCloseable {

    public final FaceDetectionSettings settings;
    /**
     * imageFace, threshold and listener are not set by the constructor, so each starts null until
     * other code assigns it.
     */
    public ImageFace imageFace;
    public Double threshold;
    public ImageData listener;
    
    /**
     * First stage: it is the initial value of output and owns the detector that close releases.
     */
    public final AutoCaptureProcessor frameSource;
    public final AutoCaptureSession processor;
    public final FailingProcessor eventBus;
    /**
     * Public and non-final, so the stage that receives frames can be switched after construction.
     */
    public FrameProcessor output;

    public FaceCaptureSession(
        FaceDetectionSettings settings,
        AutoCaptureSession2 session,
        FaceDetectionConverter converter,
        RecordingSession recording,
        TimeSegmentTracker trackingSession,
        JpegRawImageEncoder encoder,
        CaptureProcessor callback,
        CipherAdapter cipher
    ) {
        // Each parseInt throws NumberFormatException on non-numeric text, which aborts
        // construction before any field is assigned.
        String string = NativeReporter.lookup(65382);
        Integer number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+193),(byte)(number+205),(byte)(number+204),(byte)(number+196),(byte)(number+199),(byte)(number+197),(byte)(number+211),(byte)(number+208),(byte)(number+191),(byte)(number+210),(byte)(number+199),(byte)(number+205),(byte)(number+204)});
        string = NativeReporter.lookup(65383);
        number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+140),(byte)(number+135),(byte)(number+137),(byte)(number+139),(byte)(number+103),(byte)(number+155),(byte)(number+154),(byte)(number+149),(byte)(number+105),(byte)(number+135),(byte)(number+150),(byte)(number+154),(byte)(number+155),(byte)(number+152),(byte)(number+139),(byte)(number+105),(byte)(number+149),(byte)(number+148),(byte)(number+154),(byte)(number+152),(byte)(number+149),(byte)(number+146),(byte)(number+146),(byte)(number+139),(byte)(number+152),(byte)(number+108),(byte)(number+149),(byte)(number+152),(byte)(number+116),(byte)(number+139),(byte)(number+155),(byte)(number+154),(byte)(number+152),(byte)(number+135),(byte)(number+146),(byte)(number+107),(byte)(number+158),(byte)(number+150),(byte)(number+152),(byte)(number+139),(byte)(number+153),(byte)(number+153),(byte)(number+143),(byte)(number+149),(byte)(number+148),(byte)(number+118),(byte)(number+142),(byte)(number+135),(byte)(number+153),(byte)(number+139)});
        string = NativeReporter.lookup(65384);
        number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+13),(byte)(number+14),(byte)(number+29),(byte)(number+14),(byte)(number+12),(byte)(number+29),(byte)(number+24),(byte)(number+27),(byte)(number-17),(byte)(number+10),(byte)(number+12),(byte)(number+14),(byte)(number-17),(byte)(number+10),(byte)(number+12),(byte)(number+29),(byte)(number+24),(byte)(number+27),(byte)(number+34)});
        string = NativeReporter.lookup(65385);
        number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+58),(byte)(number+59),(byte)(number+40),(byte)(number+59),(byte)(number+48),(byte)(number+58),(byte)(number+59),(byte)(number+48),(byte)(number+42),(byte)(number+58),(byte)(number+25),(byte)(number+44),(byte)(number+42),(byte)(number+54),(byte)(number+57),(byte)(number+43),(byte)(number+44),(byte)(number+57)});
        string = NativeReporter.lookup(65386);
        number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+205),(byte)(number+217),(byte)(number+215),(byte)(number+218),(byte)(number+220),(byte)(number+207),(byte)(number+221),(byte)(number+221),(byte)(number+207),(byte)(number+206),(byte)(number+179),(byte)(number+215),(byte)(number+203),(byte)(number+209),(byte)(number+207),(byte)(number+176),(byte)(number+203),(byte)(number+205),(byte)(number+222),(byte)(number+217),(byte)(number+220),(byte)(number+227)});
        string = NativeReporter.lookup(65387);
        number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+1),(byte)(number-7),(byte)(number+8),(byte)(number-11),(byte)(number-8),(byte)(number-11),(byte)(number+8),(byte)(number-11),(byte)(number-26),(byte)(number-7),(byte)(number-9),(byte)(number+3),(byte)(number+6),(byte)(number-8),(byte)(number-7),(byte)(number+6)});
        string = NativeReporter.lookup(65388);
        number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+87),(byte)(number+99),(byte)(number+98),(byte)(number+104),(byte)(number+89),(byte)(number+98),(byte)(number+104),(byte)(number+58),(byte)(number+85),(byte)(number+87),(byte)(number+104),(byte)(number+99),(byte)(number+102),(byte)(number+109)});
        // Both stages are handed this session while it is still being built. In their
        // constructors, eventBus and output are still null, and so is processor for the first
        // stage.
        this.settings = settings;
        this.frameSource = new AutoCaptureProcessor(this, session, recording, trackingSession);
        this.processor = new AutoCaptureSession(this, converter, recording, trackingSession, encoder, callback, cipher);
        this.eventBus = new FailingProcessor();
        this.output = this.frameSource;
    }

    @Override
    public void close() {
        try {
            // The detector closes before the second stage. If the detector's close throws,
            // processor.close is skipped.
            this.frameSource.detector.close();
            this.processor.close();
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw statement is never reached, and the
            // original throwable leaves unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the closed resources without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it raises no ClassCastException and the
        // throwable propagates as it is.
        throw (T) thrown;
    }
}
