/*
 * A face quality rule that passes a frame when the detector's sharpness score is at or above a
 * threshold between 0 and 1. The constructor validates the threshold, builds the rule's name and
 * builds the query that getQuery hands out. The accepts method follows face, face quality, image
 * quality and sharpness in turn, and any null along that path rejects the frame. Unlike
 * ShadowQualityCheck, the score is compared directly rather than as one minus the score. A higher
 * threshold is therefore stricter.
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

public final class SharpnessQualityCheck implements FaceQualityRule {
    public final String name;
    public final double threshold;
    public final FaceQualityQuery query;

    public SharpnessQualityCheck(double threshold) {
        this.threshold = threshold;
        // The threshold is assigned first and then passed to checkRange with the interval 0 to 1,
        // so values outside that span are not meant to be used.
        RangeValidator.checkRange(threshold, new IntervalDouble(0.0d, 1.0d));
        // Both key lookups go through parseInt, which throws NumberFormatException on non-integer
        // native text and stops construction.
        int key = Integer.parseInt(NativeReporter.get(70389));
        this.name = StringsKt.decodeToString(new byte[]{(byte) (key + 75), (byte) (key + 64), (byte) (key + 57), (byte) (key + 74), (byte) (key + 72), (byte) (key + 70), (byte) (key + 61), (byte) (key + 75), (byte) (key + 75), (byte) (key + 87), (byte) (key + 76), (byte) (key + 71), (byte) (key + 71), (byte) (key + 87), (byte) (key + 68), (byte) (key + 71), (byte) (key + 79)});
        int key2 = Integer.parseInt(NativeReporter.get(70390));
        SetsKt.setOf(StringsKt.decodeToString(new byte[]{(byte) (key2 + 18), (byte) (key2 + 13), (byte) (key2 + 15), (byte) (key2 + 17), (byte) (key2 + 43), (byte) (key2 + 27), (byte) (key2 + 33), (byte) (key2 + 32), (byte) (key2 + 43), (byte) (key2 + 27), (byte) (key2 + 18), (byte) (key2 + 43), (byte) (key2 + 14), (byte) (key2 + 27), (byte) (key2 + 33), (byte) (key2 + 26), (byte) (key2 + 16), (byte) (key2 + 31)}));
        // Only the first of the seven image-quality flags is true; the other three sub-queries are
        // built with their no-argument constructors.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(true, false, false, false, false, false, false), new HeadPoseQuery(), new WearablesQuery(), new ExpressionQuery());
    }

    @Override
    public boolean accepts(FaceSnapshot2 frameMeta) {
        // Obfuscated string is decoded and the result discarded
        int key = Integer.parseInt(NativeReporter.get(70391));
        StringsKt.decodeToString(new byte[]{(byte) (key + 88), (byte) (key + 83), (byte) (key + 85), (byte) (key + 87), (byte) (key + 51), (byte) (key + 103), (byte) (key + 102), (byte) (key + 97), (byte) (key + 53), (byte) (key + 83), (byte) (key + 98), (byte) (key + 102), (byte) (key + 103), (byte) (key + 100), (byte) (key + 87), (byte) (key + 56), (byte) (key + 100), (byte) (key + 83), (byte) (key + 95), (byte) (key + 87), (byte) (key + 66), (byte) (key + 83), (byte) (key + 100), (byte) (key + 83), (byte) (key + 95), (byte) (key + 87), (byte) (key + 102), (byte) (key + 87), (byte) (key + 100), (byte) (key + 101)});
        // The checks run from the outermost object inward, so each getter is called only on a
        // non-null receiver.
        FaceDetector.Face face = frameMeta.face;
        if (face != null) {
            FaceQuality faceQuality = face.getFaceQuality();
            if (faceQuality != null) {
                FaceImageQuality imageQuality = faceQuality.getImageQuality();
                if (imageQuality != null) {
                    FaceAttribute sharpness = imageQuality.getSharpness();
                    if (sharpness != null) {
                        // Worked example with threshold 0.5: a score of 0.5 passes because the
                        // comparison is inclusive, 0.49 fails, and 0.9 passes. A threshold of 0
                        // accepts every present score, and a threshold of 1 accepts only a score
                        // of at least 1.
                        return sharpness.getScore() >= this.threshold;
                    }
                }
            }
        }
        // A missing face, quality, image quality or sharpness attribute all end here as a
        // rejection.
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
