/*
 * Assembles an AutoCaptureSession2 from a FaceDetectionConfig, a converter, a TrackSession, a
 * callback and a CaptureProcessor. create first builds a default face-tracking processor from the
 * config's interval, region and faces plus the session. It then reads context, count, duration and
 * query from the config and adds an encoder, envelope wrapper, elapsed-time tracker and frame
 * converter. A lazily built AttributeScorer is shared through a static field, and a singleton
 * INSTANCE is exposed even though create is static.
 */
package com.bribetra.dot.capture2;

import android.content.Context;

import com.bribetra.dot.camera2.FrameConverter;
import com.bribetra.dot.camera2.FrameConverterFactory;
import com.bribetra.dot.camera2.JpegRawImageEncoder;
import com.bribetra.dot.capture.CaptureProcessor;
import com.bribetra.dot.config.ElapsedTimeTracker;
import com.bribetra.dot.face.detection.FaceDetectionQuery;
import com.bribetra.dot.serialization.EnvelopeWrapper;
import com.bribetra.dot.serialization.ProcessorFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class TrackerFactory {

    /**
     * Singleton handle; create is static and does not need it.
     */
    public static final TrackerFactory INSTANCE = new TrackerFactory();

    /**
     * Built by WorkerFactoryLambda on the first read of its value and reused afterwards. Kotlin's
     * lazy uses synchronized initialization by default, so the scorer is created at most once even
     * across threads.
     */
    public static final Lazy<AttributeScorer> scorer = LazyKt.lazy(WorkerFactoryLambda.INSTANCE);

    public static AutoCaptureSession2 create(FaceDetectionConfig cfg, FaceDetectionConverter faceConverter, TrackSession session, Function2 callback, CaptureProcessor processor) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(41726));
        byte b = (byte) (parseInt + 185);
        byte b2 = (byte) (parseInt + 184);
        byte b3 = (byte) (parseInt + 179);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 173), b, b2, (byte) (parseInt + 176), b3, (byte) (parseInt + 177),
                (byte) (parseInt + 191), (byte) (parseInt + 188), (byte) (parseInt + 171), (byte) (parseInt + 190), b3,
                b, b2});
        int parseInt1 = Integer.parseInt(NativeReporter.lookup(41727));
        byte b4 = (byte) (parseInt1 + 18);
        byte b5 = (byte) (parseInt1 + 33);
        byte b6 = (byte) (parseInt1 + 16);
        byte b7 = (byte) (parseInt1 + 28);
        byte b8 = (byte) (parseInt1 + 31);
        byte b9 = (byte) (parseInt1 - 13);
        byte b10 = (byte) (parseInt1 + 14);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt1 + 17), b4, b5, b4, b6, b5, b7, b8, b9, b10, b6, b4, b9, b10, b6, b5,
                b7, b8, (byte) (parseInt1 + 38)});
        int parseInt2 = Integer.parseInt(NativeReporter.lookup(41728));
        byte b11 = (byte) (parseInt2 + 213);
        byte b12 = (byte) (parseInt2 + 215);
        byte b13 = (byte) (parseInt2 + 217);
        byte b14 = (byte) (parseInt2 + 230);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 218), b11, b12, b13, (byte) (parseInt2 + 200), b14, b11, b12,
                (byte) (parseInt2 + 223), b13, b14});
        int parseInt3 = Integer.parseInt(NativeReporter.lookup(41729));
        byte b15 = (byte) (parseInt3 + 202);
        byte b16 = (byte) (parseInt3 + 212);
        byte b17 = (byte) (parseInt3 + 163);
        byte b18 = (byte) (parseInt3 + 198);
        byte b19 = (byte) (parseInt3 + 213);
        byte b20 = (byte) (parseInt3 + 211);
        byte b21 = (byte) (parseInt3 + 207);
        byte b22 = (byte) (parseInt3 + 164);
        byte b23 = (byte) (parseInt3 + 194);
        byte b24 = (byte) (parseInt3 + 197);
        StringsKt.decodeToString(new byte[]{b15, b16, b17, b18, b19, b19, b18, b20, (byte) (parseInt3 + 181),
                (byte) (parseInt3 + 201), b18, b21, b22, (byte) (parseInt3 + 214), b20, b20, b18, b21, b19, b17, b18,
                b16, b19, b22, b23, b21, b24, b15, b24, b23, b19, b18});
        int parseInt4 = Integer.parseInt(NativeReporter.lookup(41730));
        byte b25 = (byte) (parseInt4 + 20);
        byte b26 = (byte) (parseInt4 + 35);
        byte b27 = (byte) (parseInt4 + 16);
        byte b28 = (byte) (parseInt4 + 19);
        byte b29 = (byte) (parseInt4 + 33);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt4 + 28), b25, b26, b27, b28, b27, b26, b27, (byte) (parseInt4 + 1), b25,
                (byte) (parseInt4 + 18), (byte) (parseInt4 + 30), b29, b28, b25, b29});
        // Built first because it needs the TrackSession. The config's interval, region and faces
        // shape tracking, while its count and duration go straight to the session constructor.
        FaceTrackingProcessor faceTrackingProcessorNewDefaultTracker = TrackerFactory2.newDefaultTracker(cfg.getInterval(), cfg.getRegion(), cfg.getFaces(), session);
        Context context = cfg.getContext();
        // getCount and getDuration fill the second and third constructor arguments below; the
        // local names only mirror those slots.
        int maxFaces = cfg.getCount();
        int maxSize = cfg.getDuration();
        FaceDetectionQuery query = cfg.getQuery();
        // A new JPEG encoder and elapsed-time tracker are made on every call; the envelope wrapper
        // and frame converter come from their factories' singletons.
        JpegRawImageEncoder jpegRawImageEncoder = new JpegRawImageEncoder();
        EnvelopeWrapper envelopeWrapper = ProcessorFactory.INSTANCE.create();
        ElapsedTimeTracker elapsedTimeTracker = new ElapsedTimeTracker();
        FrameConverter frameConverterCreateConverter = FrameConverterFactory.INSTANCE.createConverter();
        // The sixth argument is null. The order must match AutoCaptureSession2's constructor: the
        // caller's converter goes eighth, the processor tenth and the callback seventh.
        return new AutoCaptureSession2(context, maxFaces, maxSize, query, faceTrackingProcessorNewDefaultTracker, null, callback, faceConverter, jpegRawImageEncoder, processor, envelopeWrapper, elapsedTimeTracker, frameConverterCreateConverter);
    }
}
