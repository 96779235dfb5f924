/*
 * Rule that accepts a frame when the detected face's size relative to the image's shorter side is
 * at least the threshold. A missing face or position rejects the frame. Unlike the center and
 * background rules, the threshold only has to be non-negative and has no upper bound. The query is
 * built with its no-argument constructor.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.commons.autocapture.DetectionPosition;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceQualityQuery;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FaceSizeCriterion implements FaceQualityRule {
    public final FaceQualityQuery query;
    public final String identifier;
    public final double threshold;

    @Override
    public final boolean accepts(FaceSnapshot2 frame) {
        int seed = Integer.parseInt(NativeReporter.get(39941));
        StringsKt.decodeToString(new byte[]{(byte) (seed - 7), (byte) (seed - 12), (byte) (seed - 10), (byte) (seed - 8), (byte) (seed - 44), (byte) (seed + 8), (byte) (seed + 7), (byte) (seed + 2), (byte) (seed - 42), (byte) (seed - 12), (byte) (seed + 3), (byte) (seed + 7), (byte) (seed + 8), (byte) (seed + 5), (byte) (seed - 8), (byte) (seed - 39), (byte) (seed + 5), (byte) (seed - 12), (byte) seed, (byte) (seed - 8), (byte) (seed - 29), (byte) (seed - 12), (byte) (seed + 5), (byte) (seed - 12), (byte) seed, (byte) (seed - 8), (byte) (seed + 7), (byte) (seed - 8), (byte) (seed + 5), (byte) (seed + 6)});
        FaceDetector.Face face = frame.face;
        if (face != null) {
            DetectionPosition position = face.getPosition();
            if (position != null) {
                // The comparison is inclusive, so with threshold 0.2 a ratio of exactly 0.2 passes
                // and 0.19 fails.
                return position.getSizeToImageShorterSideRatio() >= this.threshold;
            }
        }

        return false;
    }

    @Override
    public final String getName() {
        return this.identifier;
    }

    @Override
    public final FaceQualityQuery getQuery() {
        return this.query;
    }

    public FaceSizeCriterion(double threshold) {
        this.threshold = threshold;
        // Enforces only non-negativity through NonNegativeCheck; a negative value throws before
        // the identifier and query are set.
        NonNegativeCheck.requireNonNegative(threshold);
        int seed = Integer.parseInt(NativeReporter.get(39940));
        this.identifier = StringsKt.decodeToString(new byte[]{(byte) (seed + 178), (byte) (seed + 168), (byte) (seed + 185), (byte) (seed + 164), (byte) (seed + 190), (byte) (seed + 179), (byte) (seed + 174), (byte) (seed + 174), (byte) (seed + 190), (byte) (seed + 178), (byte) (seed + 172), (byte) (seed + 160), (byte) (seed + 171), (byte) (seed + 171)});
        SetsKt.emptySet();
        this.query = new FaceQualityQuery();
    }
}
