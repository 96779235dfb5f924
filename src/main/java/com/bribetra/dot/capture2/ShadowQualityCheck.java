/*
 * A face quality rule that passes a frame when one minus the detector's shadow score is no greater
 * than a threshold between 0 and 1. The constructor validates the threshold, builds the rule's
 * name and builds the query returned by getQuery. The accepts method walks from the frame's face
 * through its quality and image quality down to the shadow attribute. A missing link anywhere in
 * that chain rejects the frame. Because the score is inverted before the comparison, a higher
 * shadow score makes the frame more likely to pass.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.config.RangeValidator;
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

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ShadowQualityCheck implements FaceQualityRule {
    public final String name;
    public final double threshold;
    public final FaceQualityQuery query;

    public ShadowQualityCheck(double threshold) {
        this.threshold = threshold;
        // checkRange is given the interval 0 to 1, so thresholds are meant to lie in that span;
        // the field is assigned before the check runs.
        RangeValidator.checkRange(threshold, new IntervalDouble(0.0, 1.0));
        // parseInt throws NumberFormatException if the native text is not an integer, which stops
        // construction.
        int key = Integer.parseInt(NativeReporter.get(71264));
        this.name = StringsKt.decodeToString(new byte[]{(byte) (key + 51), (byte) (key + 40), (byte) (key + 33), (byte) (key + 36), (byte) (key + 47), (byte) (key + 55), (byte) (key + 63), (byte) (key + 52), (byte) (key + 47), (byte) (key + 47), (byte) (key + 63), (byte) (key + 40), (byte) (key + 41), (byte) (key + 39), (byte) (key + 40)});
        SetsKt.emptySet();
        // Of the seven image-quality flags, only the fifth is true; the head pose, wearables and
        // expression parts use their no-argument constructors.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(false, false, false, false, true, false, false), new HeadPoseQuery(), new WearablesQuery(), new ExpressionQuery());
    }

    @Override
    public boolean accepts(FaceSnapshot2 frameMeta) {
        // Obfuscated string is decoded and the result discarded
        int key = Integer.parseInt(NativeReporter.get(71265));
        StringsKt.decodeToString(new byte[]{(byte) (key + 79), (byte) (key + 74), (byte) (key + 76), (byte) (key + 78), (byte) (key + 42), (byte) (key + 94), (byte) (key + 93), (byte) (key + 88), (byte) (key + 44), (byte) (key + 74), (byte) (key + 89), (byte) (key + 93), (byte) (key + 94), (byte) (key + 91), (byte) (key + 78), (byte) (key + 47), (byte) (key + 91), (byte) (key + 74), (byte) (key + 86), (byte) (key + 78), (byte) (key + 57), (byte) (key + 74), (byte) (key + 91), (byte) (key + 74), (byte) (key + 86), (byte) (key + 78), (byte) (key + 93), (byte) (key + 78), (byte) (key + 91), (byte) (key + 92)});
        // A null face is the first of four null cases, each of which falls through to the final
        // false.
        FaceDetector.Face face = frameMeta.face;
        if (face != null) {
            FaceQuality faceQuality = face.getFaceQuality();
            if (faceQuality != null) {
                FaceImageQuality imageQuality = faceQuality.getImageQuality();
                if (imageQuality != null) {
                    FaceAttribute shadow = imageQuality.getShadow();
                    if (shadow != null) {
                        // Worked example with threshold 0.3: a score of 0.8 gives 1 - 0.8 = 0.2,
                        // which is at most 0.3, so the frame passes. A score of 0.6 gives 0.4 and
                        // fails. A threshold of 1 accepts any score from 0 up.
                        return 1.0d - shadow.getScore() <= this.threshold;
                    }
                }
            }
        }
        // A frame with no face, no quality, no image quality or no shadow attribute is rejected
        // rather than passed.
        return false;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public FaceQualityQuery getQuery() {
        return this.query;
    }
}
