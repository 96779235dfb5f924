/*
 * Rule that accepts a frame only when the face's surrounding box stays inside the unit range,
 * trimmed by the threshold on every side. The box is centered on the detected face, with a
 * half-width of twice its size-to-shorter-side ratio. Each of the four bounds goes through
 * isWithinMargin. A missing face or position rejects the frame. The query is built with its
 * no-argument constructor.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.commons.autocapture.DetectionPosition;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.config.RangeValidator;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FaceCenterCriterion implements FaceQualityRule {
    public final FaceQualityQuery query;
    public final String identifier;
    /**
     * Margin to keep clear on each side, range-checked against 0..1. From 0.5 upward no value can
     * be both above t and below 1 - t, so every frame is rejected.
     */
    public final double threshold;

    @Override
    public final boolean accepts(FaceSnapshot2 frame) {
        int seed = Integer.parseInt(NativeReporter.get(39961));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 17), (byte) (seed + 12), (byte) (seed + 14), (byte) (seed + 16), (byte) (seed - 20), (byte) (seed + 32), (byte) (seed + 31), (byte) (seed + 26), (byte) (seed - 18), (byte) (seed + 12), (byte) (seed + 27), (byte) (seed + 31), (byte) (seed + 32), (byte) (seed + 29), (byte) (seed + 16), (byte) (seed - 15), (byte) (seed + 29), (byte) (seed + 12), (byte) (seed + 24), (byte) (seed + 16), (byte) (seed - 5), (byte) (seed + 12), (byte) (seed + 29), (byte) (seed + 12), (byte) (seed + 24), (byte) (seed + 16), (byte) (seed + 31), (byte) (seed + 16), (byte) (seed + 29), (byte) (seed + 30)});
        FaceDetector.Face face = frame.face;
        if (face != null) {
            DetectionPosition position = face.getPosition();
            if (position != null) {
                // Bounds of the face region, extended by twice the size ratio around its center.
                double extent = position.getSizeToImageShorterSideRatio() * 2.0;
                PointDouble center = position.getCenter();
                double xMin = center.getX() - extent;
                double yMin = center.getY() - extent;
                double xMax = center.getX() + extent;
                double yMax = center.getY() + extent;
                // All four bounds must pass; the chained conditionals stop at the first failing
                // bound.
                return !this.isWithinMargin(xMin) ? false : (!this.isWithinMargin(yMin) ? false : (!this.isWithinMargin(xMax) ? false : this.isWithinMargin(yMax)));
            }
        }

        return false;
    }

    @Override
    public final String getName() {
        return this.identifier;
    }

    // True when the value lies strictly between the threshold and 1 - threshold.
    public final boolean isWithinMargin(double value) {
        double margin = this.threshold;
        // Both ends are exclusive: a value equal to the threshold or to 1 - threshold is rejected.
        if (value <= margin) {
            return false;
        }
        return !(value >= 1 - margin);
    }

    @Override
    public final FaceQualityQuery getQuery() {
        return this.query;
    }

    public FaceCenterCriterion(double threshold) {
        this.threshold = threshold;
        RangeValidator.checkRange(threshold, new IntervalDouble(0.0, 1.0));
        int seed = Integer.parseInt(NativeReporter.get(39960));
        this.identifier = StringsKt.decodeToString(new byte[]{(byte) (seed - 4), (byte) (seed - 9), (byte) (seed - 7), (byte) (seed - 5), (byte) (seed + 21), (byte) (seed + 5), (byte) (seed + 11), (byte) (seed + 10), (byte) (seed + 21), (byte) (seed + 5), (byte) (seed - 4), (byte) (seed + 21), (byte) (seed - 8), (byte) (seed + 5), (byte) (seed + 11), (byte) (seed + 4), (byte) (seed - 6), (byte) (seed + 9)});
        SetsKt.emptySet();
        this.query = new FaceQualityQuery();
    }
}
