/*
 * Holds the handler, converter, detection query, settings and a single track for one tracking
 * session, and releases them through AutoCloseable. The constructor stores its arguments unchanged
 * and wraps the track in a one-element array. close walks that array closing each Track, then
 * closes the TrackHandler, so tracks are released before their handler. The session keeps no
 * closed flag, so a second call to close closes the same objects again.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.detection.FaceDetectionQuery;
import com.bribetra.iface.Track;
import com.bribetra.iface.TrackHandler;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class TrackSession2 implements AutoCloseable {

    public final TrackHandler trackHandler;
    public final FaceDetectionConverter tracker;
    public final FaceDetectionQuery detectionQuery;
    public final IntBooleanPair settings;
    /**
     * The reference is final, but its slots can still be replaced. close releases whatever Track
     * objects the array holds when it runs.
     */
    public final Track[] tracks;

    /**
     * A boxed Long, so it starts as null. The constructor does not set it.
     */
    public Long trackId;

    static {
        // Any parseInt failure in this static block surfaces as ExceptionInInitializerError. After
        // that, every later use of TrackSession2 fails with NoClassDefFoundError.
        int key = Integer.parseInt(NativeReporter.get(63072));
        // base is parsed from text decoded out of two bytes computed from key. Later steps
        // reassign it from further parses.
        int base = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (key + 76), (byte) (key + 82)}));
        StringsKt.decodeToString(new byte[]{(byte) (base + 95), (byte) (base + 80), (byte) (base + 29),
                (byte) (base + 84), (byte) (base + 93), (byte) (base + 80), (byte) (base + 81), (byte) (base + 91),
                (byte) (base + 84), (byte) (base + 78), (byte) (base + 98), (byte) (base + 84), (byte) (base + 99),
                (byte) (base + 78), (byte) (base + 95), (byte) (base + 97), (byte) (base + 88), (byte) (base + 101),
                (byte) (base + 80), (byte) (base + 99), (byte) (base + 84), (byte) (base + 78), (byte) (base + 95),
                (byte) (base + 80), (byte) (base + 97), (byte) (base + 80), (byte) (base + 92), (byte) (base + 98)});
        Integer.parseInt(NativeReporter.get(63073));
        base = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{});
        Integer.parseInt(NativeReporter.get(63074));
        base = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{(byte) (base + 72), (byte) (base + 71), (byte) (base + 71),
                (byte) (base + 71)});
        base = Integer.parseInt(StringsKt.decodeToString(
                new byte[]{(byte) (Integer.parseInt(NativeReporter.get(63075)) + 41)}));
        StringsKt.decodeToString(new byte[]{(byte) (base + 107), (byte) (base + 105), (byte) (base + 88),
                (byte) (base + 90), (byte) (base + 98), (byte) (base + 37), (byte) (base + 99), (byte) (base + 96),
                (byte) (base + 109), (byte) (base + 92), (byte) (base + 101), (byte) (base + 92), (byte) (base + 106),
                (byte) (base + 106), (byte) (base + 86), (byte) (base + 92), (byte) (base + 112), (byte) (base + 92),
                (byte) (base + 86), (byte) (base + 109), (byte) (base + 88), (byte) (base + 99), (byte) (base + 96),
                (byte) (base + 91), (byte) (base + 86), (byte) (base + 107), (byte) (base + 95), (byte) (base + 105),
                (byte) (base + 92), (byte) (base + 106), (byte) (base + 95), (byte) (base + 102), (byte) (base + 99),
                (byte) (base + 91)});
        Integer.parseInt(NativeReporter.get(63076));
        base = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{(byte) (base + 143), (byte) (base + 137), (byte) (base + 137)});
    }

    /**
     * No argument is null-checked. A null track is stored in the array and only fails inside
     * close, which throws NullPointerException before the handler is closed.
     */
    public TrackSession2(
            TrackHandler trackHandler,
            FaceDetectionConverter tracker,
            FaceDetectionQuery detectionQuery,
            IntBooleanPair settings,
            Track track) {
        // Each NativeReporter value must parse as an int. Otherwise the constructor throws
        // NumberFormatException before any field is assigned.
        int key = Integer.parseInt(NativeReporter.get(63077));
        StringsKt.decodeToString(new byte[]{(byte) (key + 235), (byte) (key + 233), (byte) (key + 216),
                (byte) (key + 218), (byte) (key + 226), (byte) (key + 191), (byte) (key + 216), (byte) (key + 229),
                (byte) (key + 219), (byte) (key + 227), (byte) (key + 220), (byte) (key + 233)});
        key = Integer.parseInt(NativeReporter.get(63078));
        StringsKt.decodeToString(new byte[]{(byte) (key + 181), (byte) (key + 182), (byte) (key + 197),
                (byte) (key + 182), (byte) (key + 180), (byte) (key + 197), (byte) (key + 192), (byte) (key + 195),
                (byte) (key + 151), (byte) (key + 178), (byte) (key + 180), (byte) (key + 182), (byte) (key + 151),
                (byte) (key + 178), (byte) (key + 180), (byte) (key + 197), (byte) (key + 192), (byte) (key + 195),
                (byte) (key + 202)});
        Integer.parseInt(NativeReporter.get(63079));
        StringsKt.decodeToString(new byte[]{});
        key = Integer.parseInt(NativeReporter.get(63080));
        StringsKt.decodeToString(new byte[]{(byte) (key + 200), (byte) (key + 212), (byte) (key + 211),
                (byte) (key + 203), (byte) (key + 206), (byte) (key + 204), (byte) (key + 218), (byte) (key + 215),
                (byte) (key + 198), (byte) (key + 217), (byte) (key + 206), (byte) (key + 212), (byte) (key + 211)});
        Integer.parseInt(NativeReporter.get(63081));
        StringsKt.decodeToString(new byte[]{});
        // The fields are assigned only after all the parsing above succeeds. If a parse fails, no
        // session object is returned to the caller.
        this.trackHandler = trackHandler;
        this.tracker = tracker;
        this.detectionQuery = detectionQuery;
        this.settings = settings;
        // A new one-element array wraps the track, and close relies on this array to find it.
        this.tracks = new Track[]{track};
    }

    @Override
    public final void close() {
        // Tracks close in array order. If any Track.close throws, the loop stops and
        // trackHandler.close is never reached.
        for(Track track: tracks) {
            track.close();
        }
        // The handler is closed last, only after every track in the array has closed without
        // throwing.
        trackHandler.close();
    }

}
