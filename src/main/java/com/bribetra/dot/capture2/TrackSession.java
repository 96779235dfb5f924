/*
 * Groups the resources of one face-tracking run so they can be released together: a track handler,
 * a face detection converter, a detection query and the tracks. The constructor stores its
 * arguments and wraps the single Track in a one-element array. close first closes every track and
 * then the handler, so the handler outlives the tracks that depend on it during shutdown.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.detection.FaceDetectionQuery;
import com.bribetra.iface.Track;
import com.bribetra.iface.TrackHandler;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class TrackSession implements AutoCloseable {
    public final FaceDetectionConverter faceConverter;
    public final FaceDetectionQuery query;
    /**
     * Created in the constructor as a one-element array holding the given Track; close iterates
     * over it.
     */
    public final Track[] tracks;
    /**
     * Not assigned anywhere in this class, so it stays null until code outside sets it; readers
     * must handle null.
     */
    public Long timestamp;
    /**
     * Closed last in close, after every track has been closed.
     */
    public final TrackHandler handler;

    static {
        int parseInt = Integer.parseInt(NativeReporter.lookup(63666));
        int parseInt1 = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        byte b = (byte) (parseInt1 + 75);
        byte b1 = (byte) (parseInt1 + 60);
        byte b2 = (byte) (parseInt1 + 64);
        byte b3 = (byte) (parseInt1 + 58);
        byte b4 = (byte) (parseInt1 + 78);
        byte b5 = (byte) (parseInt1 + 79);
        byte b6 = (byte) (parseInt1 + 77);
        StringsKt.decodeToString(new byte[]{b, b1, (byte) (parseInt1 + 9), b2, (byte) (parseInt1 + 73), b1, (byte) (parseInt1 + 61),
                (byte) (parseInt1 + 71), b2, b3, b4, b2, b5, b3, b, b6, (byte) (parseInt1 + 68),
                (byte) (parseInt1 + 81), b1, b5, b2, b3, b, b1, b6, b1, (byte) (parseInt1 + 72), b4});
        int parseInt2 = Integer.parseInt(NativeReporter.lookup(63667));
        byte b7 = (byte) (parseInt2 - 74);
        int parseInt3 = Integer.parseInt(StringsKt.decodeToString(new byte[]{b7, b7, (byte) (parseInt2 - 73)}));
        StringsKt.decodeToString(new byte[]{});
        int parseInt4 = Integer.parseInt(NativeReporter.lookup(63668));
        int parseInt5 = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{});
        int parseInt6 = Integer.parseInt(NativeReporter.lookup(63669));
        int parseInt7 = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        byte b8 = (byte) (parseInt7 + 109);
        byte b9 = (byte) (parseInt7 + 127);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt7 + 128), (byte) (parseInt7 + 126), b8, (byte) (parseInt7 + 111),
                (byte) (parseInt7 + 119), (byte) (parseInt7 + 58), (byte) (parseInt7 + 112), (byte) (parseInt7 + 117),
                b9, b8, (byte) (parseInt7 + 110), (byte) (parseInt7 + 120), (byte) (parseInt7 + 113),
                (byte) (parseInt7 + 107), (byte) (parseInt7 + 121), b9});
        int parseInt8 = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (Integer.parseInt(NativeReporter.lookup(63670)) + 134)}));
        StringsKt.decodeToString(new byte[]{});
        int parseInt9 = Integer.parseInt(NativeReporter.lookup(63671));
        byte b10 = (byte) (parseInt9 - 18);
        int parseInt10 = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (parseInt9 - 23), (byte) (parseInt9 - 19), b10,
                b10}));
        byte b11 = (byte) (parseInt10 + 170);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt10 + 175), b11, b11});
    }

    public TrackSession(TrackHandler trackHandler, FaceDetectionConverter faceDetectionConverter, FaceDetectionQuery faceDetectionQuery, Track track) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(63672));
        byte b1 = (byte) (parseInt + 21);
        byte b2 = (byte) (parseInt + 4);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 23), b1, b2, (byte) (parseInt + 6), (byte) (parseInt + 14),
                (byte) (parseInt - 21), b2, (byte) (parseInt + 17), (byte) (parseInt + 7), (byte) (parseInt + 15),
                (byte) (parseInt + 8), b1});
        int parseInt1 = Integer.parseInt(NativeReporter.lookup(63673));
        byte b3 = (byte) (parseInt1 + 165);
        byte b4 = (byte) (parseInt1 + 180);
        byte b5 = (byte) (parseInt1 + 163);
        byte b6 = (byte) (parseInt1 + 175);
        byte b7 = (byte) (parseInt1 + 178);
        byte b8 = (byte) (parseInt1 + 134);
        byte b9 = (byte) (parseInt1 + 161);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt1 + 164), b3, b4, b3, b5, b4, b6, b7, b8, b9, b5, b3, b8, b9, b5, b4, b6,
                b7, (byte) (parseInt1 + 185)});
        int parseInt2 = Integer.parseInt(NativeReporter.lookup(63674));
        StringsKt.decodeToString(new byte[]{});
        int parseInt3 = Integer.parseInt(NativeReporter.lookup(63675));
        StringsKt.decodeToString(new byte[]{});
        this.handler = trackHandler;
        this.faceConverter = faceDetectionConverter;
        this.query = faceDetectionQuery;
        // Keeping the lone track in an array lets close treat tracks uniformly; the array's length
        // is fixed at one.
        this.tracks = new Track[]{track};
    }

    @Override
    public final void close() {
        // Tracks are closed before the handler. There is no try/finally, so if a track's close
        // throws, the loop stops and the handler's close is never reached.
        Track[] tracks = this.tracks;
        for (Track track : tracks) {
            track.close();
        }
        this.handler.close();
    }
}
