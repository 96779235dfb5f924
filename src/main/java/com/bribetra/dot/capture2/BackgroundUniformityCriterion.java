/*
 * Face-quality rule that accepts a frame only when the background-uniformity score reported with
 * the detected face reaches a fixed threshold. The constructor checks the threshold against 0..1
 * and builds a query that enables a single image-quality flag, leaving head pose, wearables and
 * expression at their no-argument forms. getName and getQuery expose the fixed identifier and that
 * query to whatever evaluates the rule.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceAttribute;
import com.bribetra.dot.face.quality.FaceImageQuality;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.FaceQuality;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.quality.HeadPoseQuery;
import com.bribetra.dot.face.quality.WearablesQuery;
import com.bribetra.dot.face.quality.ExpressionQuery;
import com.bribetra.dot.config.RangeValidator;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class BackgroundUniformityCriterion implements FaceQualityRule {
    public final FaceQualityQuery query;
    public final String identifier;
    /**
     * Minimum accepted score, inclusive, passed through RangeValidator.checkRange with the
     * interval 0.0 to 1.0 at construction.
     */
    public final double threshold;

    @Override
    public final boolean accepts(FaceSnapshot2 frame) {
        int seed = Integer.parseInt(NativeReporter.get(31821));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 124), (byte) (seed + 119), (byte) (seed + 121), (byte) (seed + 123), (byte) (seed + 87), (byte) (seed + 139), (byte) (seed + 138), (byte) (seed + 133), (byte) (seed + 89), (byte) (seed + 119), (byte) (seed + 134), (byte) (seed + 138), (byte) (seed + 139), (byte) (seed + 136), (byte) (seed + 123), (byte) (seed + 92), (byte) (seed + 136), (byte) (seed + 119), (byte) (seed + 131), (byte) (seed + 123), (byte) (seed + 102), (byte) (seed + 119), (byte) (seed + 136), (byte) (seed + 119), (byte) (seed + 131), (byte) (seed + 123), (byte) (seed + 138), (byte) (seed + 123), (byte) (seed + 136), (byte) (seed + 137)});
        FaceDetector.Face face = frame.face;
        // A missing face, quality, image quality or attribute rejects the frame instead of
        // throwing. With threshold 0.5, a score of 0.5 passes and 0.49 fails.
        if (face != null) {
            FaceQuality faceQuality = face.getFaceQuality();
            if (faceQuality != null) {
                FaceImageQuality imageQuality = faceQuality.getImageQuality();
                if (imageQuality != null) {
                    FaceAttribute backgroundUniformity = imageQuality.getBackgroundUniformity();
                    if (backgroundUniformity != null) {
                        return backgroundUniformity.getScore() >= this.threshold;
                    }
                }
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

    public BackgroundUniformityCriterion(double threshold) {
        // The field is assigned before the range check; if the check throws, construction fails
        // and no instance escapes.
        this.threshold = threshold;
        RangeValidator.checkRange(threshold, new IntervalDouble(0.0, 1.0));
        int seed = Integer.parseInt(NativeReporter.get(31820));
        // Fixed identifier that getName returns; it does not depend on the threshold.
        this.identifier = StringsKt.decodeToString(new byte[]{(byte) (seed + 79), (byte) (seed + 78), (byte) (seed + 80), (byte) (seed + 88), (byte) (seed + 84), (byte) (seed + 95), (byte) (seed + 92), (byte) (seed + 98), (byte) (seed + 91), (byte) (seed + 81), (byte) (seed + 108), (byte) (seed + 91), (byte) (seed + 92), (byte) (seed + 91), (byte) (seed + 98), (byte) (seed + 91), (byte) (seed + 86), (byte) (seed + 83), (byte) (seed + 92), (byte) (seed + 95), (byte) (seed + 90)});
        SetsKt.emptySet();
        // Only the last of the seven image-quality flags is true, so evaluation is asked for that
        // one attribute alone.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(false, false, false, false, false, false, true), new HeadPoseQuery(), new WearablesQuery(), new ExpressionQuery());
    }
}
