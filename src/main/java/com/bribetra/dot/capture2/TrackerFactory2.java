/*
 * Builds face-tracking processors from an interval, a rectangle, a list and a tracking session.
 * The newTracker method is the single place that actually constructs a FaceTrackingProcessor: it
 * pairs a fresh ImageCropper with a ConditionCollector built over the given list. The
 * newWrappedTracker method wraps that result in a LivenessFrameProcessor, and newDefaultTracker
 * returns it unwrapped. Every method first parses native key text with parseInt, so a non-integer
 * value throws NumberFormatException before any processor exists.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.core.validation.IntervalDouble;

import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class TrackerFactory2 {
    /**
     * Each call creates its own ImageCropper and ConditionCollector, so two trackers never share
     * them; the interval, rectangle and listener are handed to the processor as given.
     */
    public static FaceTrackingProcessor newTracker(IntervalDouble intervalDouble, RectangleDouble rectangleDouble, List list, TrackSession trackingListener) {
        ImageCropper cropper = new ImageCropper();
        // Obfuscated string is decoded and the result discarded
        int key = Integer.parseInt(NativeReporter.get(70447));
        byte unused = (byte) (key + 197);
        StringsKt.decodeToString(new byte[]{});
        // The collector receives the caller's list reference itself, not a copy made here.
        ConditionCollector annotator = new ConditionCollector(list);
        // Arguments reach the processor in this order: interval, rectangle, cropper, listener,
        // collector.
        return new FaceTrackingProcessor(intervalDouble, rectangleDouble, cropper, trackingListener, annotator);
    }

    /**
     * Produces the same tracker as newTracker, wrapped in a LivenessFrameProcessor, so callers get
     * the liveness layer on top of plain tracking.
     */
    public static LivenessFrameProcessor newWrappedTracker(IntervalDouble intervalDouble, RectangleDouble rectangleDouble, List list, TrackSession trackingListener) {
        // Obfuscated strings are decoded and the results discarded
        int key = Integer.parseInt(NativeReporter.get(70448));
        StringsKt.decodeToString(new byte[]{(byte) (key + 128), (byte) (key + 123), (byte) (key + 125), (byte) (key + 127), (byte) (key + 109), (byte) (key + 131), (byte) (key + 148), (byte) (key + 127), (byte) (key + 108), (byte) (key + 123), (byte) (key + 142), (byte) (key + 131), (byte) (key + 137), (byte) (key + 99), (byte) (key + 136), (byte) (key + 142), (byte) (key + 127), (byte) (key + 140), (byte) (key + 144), (byte) (key + 123), (byte) (key + 134)});
        int key2 = Integer.parseInt(NativeReporter.get(70449));
        byte unused = (byte) (key2 + 125);
        StringsKt.decodeToString(new byte[]{});
        int key3 = Integer.parseInt(NativeReporter.get(70450));
        StringsKt.decodeToString(new byte[]{(byte) (key3 + 230), (byte) (key3 + 225), (byte) (key3 + 227), (byte) (key3 + 229), (byte) (key3 + 212), (byte) (key3 + 242), (byte) (key3 + 225), (byte) (key3 + 227), (byte) (key3 + 235), (byte) (key3 + 229), (byte) (key3 + 242)});
        // The inner tracker comes from newTracker, so it also has its own cropper and collector.
        return new LivenessFrameProcessor(newTracker(intervalDouble, rectangleDouble, list, trackingListener));
    }

    /**
     * Returns exactly what newTracker returns, with no wrapper, after three native key lookups
     * that can each throw NumberFormatException.
     */
    public static FaceTrackingProcessor newDefaultTracker(IntervalDouble intervalDouble, RectangleDouble rectangleDouble, List list, TrackSession trackingListener) {
        // Obfuscated strings are decoded and the results discarded
        int key = Integer.parseInt(NativeReporter.get(70451));
        StringsKt.decodeToString(new byte[]{(byte) (key + 98), (byte) (key + 93), (byte) (key + 95), (byte) (key + 97), (byte) (key + 79), (byte) (key + 101), (byte) (key + 118), (byte) (key + 97), (byte) (key + 78), (byte) (key + 93), (byte) (key + 112), (byte) (key + 101), (byte) (key + 107), (byte) (key + 69), (byte) (key + 106), (byte) (key + 112), (byte) (key + 97), (byte) (key + 110), (byte) (key + 114), (byte) (key + 93), (byte) (key + 104)});
        int key2 = Integer.parseInt(NativeReporter.get(70452));
        byte unused = (byte) (key2 + 116);
        StringsKt.decodeToString(new byte[]{});
        int key3 = Integer.parseInt(NativeReporter.get(70453));
        StringsKt.decodeToString(new byte[]{(byte) (key3 + 35), (byte) (key3 + 30), (byte) (key3 + 32), (byte) (key3 + 34), (byte) (17 + key3), (byte) (key3 + 47), (byte) (key3 + 30), (byte) (key3 + 32), (byte) (key3 + 40), (byte) (key3 + 34), (byte) (key3 + 47)});
        return newTracker(intervalDouble, rectangleDouble, list, trackingListener);
    }
}
