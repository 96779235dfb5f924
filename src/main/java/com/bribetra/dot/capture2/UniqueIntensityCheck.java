/*
 * Face quality rule that passes a frame when the face image's unique-intensity-levels score
 * reaches a threshold between 0 and 1. The constructor checks the threshold and builds a query in
 * which only the fourth image-quality flag is set. The head pose, wearables and expression
 * sub-queries use their no-argument constructors, so detection is asked for the attribute that
 * accepts reads. accepts follows face, face quality, image quality and the unique-intensity
 * attribute, and rejects the frame whenever any of them is null.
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

public final class UniqueIntensityCheck implements FaceQualityRule {
    /**
     * Minimum score for a pass; stored first, then checked against the interval 0 to 1.
     */
    public final double threshold;
    public final FaceQualityQuery query;
    /**
     * Set once in the constructor and returned by getName.
     */
    public final String name;

    public UniqueIntensityCheck(double threshold) {
        this.threshold = threshold;
        RangeValidator.checkRange(threshold, new IntervalDouble(0.0, 1.0));
        int parseInt = Integer.parseInt(NativeReporter.lookup(41736));
        byte b = (byte) (parseInt + 102);
        byte b1 = (byte) (parseInt + 95);
        byte b2 = (byte) (parseInt + 90);
        byte b3 = (byte) (parseInt + 86);
        byte b4 = (byte) (parseInt + 112);
        byte b5 = (byte) (parseInt + 101);
        byte b6 = (byte) (parseInt + 100);
        byte b7 = (byte) (parseInt + 93);
        byte b8 = (byte) (parseInt + 96);
        this.name = StringsKt.decodeToString(new byte[]{b, b1, b2, (byte) (parseInt + 98), b, b3, b4, b2, b1, b5, b3, b1, b6, b2, b5,
                (byte) (parseInt + 106), b4, b7, b3, (byte) (parseInt + 103), b3, b7, b6, b4, b5, b8, b8, b4, b7, b8,
                (byte) (parseInt + 104)});
        SetsKt.emptySet();
        // Of the seven image-quality flags only the fourth is true; the query is built once and
        // shared through getQuery.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(false, false, false, true, false, false, false), new HeadPoseQuery(), new WearablesQuery(), new ExpressionQuery());
    }

    @Override
    public final FaceQualityQuery getQuery() {
        return this.query;
    }

    @Override
    public final boolean accepts(FaceSnapshot2 frameMeta) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(41737));
        byte b = (byte) (parseInt - 14);
        byte b1 = (byte) (parseInt - 10);
        byte b2 = (byte) (parseInt + 6);
        byte b3 = (byte) (parseInt + 5);
        byte b4 = (byte) (parseInt + 3);
        byte b5 = (byte) (parseInt - 2);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt - 9), b, (byte) (parseInt - 12), b1, (byte) (parseInt - 46), b2, b3,
                (byte) parseInt, (byte) (parseInt - 44), b, (byte) (parseInt + 1), b3, b2, b4, b1,
                (byte) (parseInt - 41), b4, b, b5, b1, (byte) (parseInt - 31), b, b4, b, b5, b1, b3, b1, b4,
                (byte) (parseInt + 4)});
        // Any of face, quality, image quality or the attribute can be null. Each null falls
        // through to the rejecting return at the end.
        FaceDetector.Face face = frameMeta.face;
        if (face != null) {
            FaceQuality quality = face.getFaceQuality();
            if (quality != null) {
                FaceImageQuality imageQuality = quality.getImageQuality();
                if (imageQuality != null) {
                    FaceAttribute uniqueIntensityLevels = imageQuality.getUniqueIntensityLevels();
                    if (uniqueIntensityLevels != null) {
                        // The test is inclusive: with threshold 0.6, scores of 0.6 and 0.75 pass
                        // and 0.59 fails. A threshold of 0 accepts any score of 0 or more.
                        return uniqueIntensityLevels.getScore() >= this.threshold;
                    }
                }
            }
        }
        // Missing data counts as a failure, so a frame without this attribute never passes, even
        // with threshold 0.
        return false;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
