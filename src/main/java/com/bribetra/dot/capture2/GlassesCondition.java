/*
 * Face quality rule that passes a snapshot only when its detected face reports a glasses score no
 * higher than a configured maximum. The constructor checks the maximum against the interval 0.0 to
 * 1.0, fixes the rule's name, and builds the query returned by getQuery. That query has image
 * quality, head pose, wearables and expression parts. accepts walks from face to quality,
 * wearables and glasses, and any missing link rejects the snapshot.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.config.RangeValidator;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceQuality;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.quality.Glasses;
import com.bribetra.dot.face.quality.Wearables;
import com.bribetra.dot.face.quality.WearablesQuery;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.HeadPoseQuery;
import com.bribetra.dot.face.quality.ExpressionQuery;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Accepts snapshots whose glasses score is at or below the given threshold; snapshots without a
 * glasses score are rejected.
 * @param maxGlassesScore Maximum accepted glasses score, inclusive.
 */
public final class GlassesCondition implements FaceQualityRule {
    /**
     * Set once from a value obtained through NativeReporter.lookup and returned unchanged by
     * getName. ConditionCollector reports this text when the rule rejects a snapshot.
     */
    public final String label;
    /**
     * Built once per instance and returned by getQuery; accepts never reads it.
     */
    public final FaceQualityQuery query;

    /**
     * Accepts snapshots whose glasses score is at or below the given threshold; snapshots without a
     * glasses score are rejected.
     *
     * @param maxGlassesScore Maximum accepted glasses score, inclusive, within 0.0 to 1.0.
     */
    public GlassesCondition(double maxGlassesScore) {
        this.maxGlassesScore = maxGlassesScore;
        // The maximum goes to RangeValidator with the interval 0.0 to 1.0 before the label and
        // query are built.
        RangeValidator.checkRange(maxGlassesScore, new IntervalDouble(0.0d, 1.0d));
        int shift = Integer.parseInt(NativeReporter.lookup(67476));
        this.label = StringsKt.decodeToString(new byte[]{(byte) (shift + 147), (byte) (shift + 152),
                (byte) (shift + 141), (byte) (shift + 159), (byte) (shift + 159), (byte) (shift + 145),
                (byte) (shift + 159), (byte) (shift + 171), (byte) (shift + 156), (byte) (shift + 158),
                (byte) (shift + 145), (byte) (shift + 159), (byte) (shift + 145), (byte) (shift + 154),
                (byte) (shift + 160)});
        SetsKt.emptySet();
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(), new HeadPoseQuery(), new WearablesQuery(true, false), new ExpressionQuery());
    }

    /**
     * Inclusive upper bound used by accepts. It is assigned in the constructor even though it is
     * declared after it.
     */
    public final double maxGlassesScore;

    @Override // FaceQualityRule
    public final FaceQualityQuery getQuery() {
        return query;
    }

    @Override // FaceQualityRule
    public final String getName() {
        return label;
    }

    @Override // FaceQualityRule
    public final boolean accepts(FaceSnapshot2 snapshot) {
        // decoded string is not used
        int shift = Integer.parseInt(NativeReporter.lookup(67477));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 57), (byte) (shift + 52), (byte) (shift + 54),
                (byte) (shift + 56), (byte) (shift + 20), (byte) (shift + 72), (byte) (shift + 71),
                (byte) (shift + 66), (byte) (shift + 22), (byte) (shift + 52), (byte) (shift + 67),
                (byte) (shift + 71), (byte) (shift + 72), (byte) (shift + 69), (byte) (shift + 56),
                (byte) (shift + 25), (byte) (shift + 69), (byte) (shift + 52), (byte) (shift + 64),
                (byte) (shift + 56), (byte) (shift + 35), (byte) (shift + 52), (byte) (shift + 69),
                (byte) (shift + 52), (byte) (shift + 64), (byte) (shift + 56), (byte) (shift + 71),
                (byte) (shift + 56), (byte) (shift + 69), (byte) (shift + 70)});
        // Any level may be null; a null at any step falls through to the final false instead of
        // throwing.
        FaceDetector.Face face = snapshot.face;
        if (face != null) {
            FaceQuality faceQuality = face.getFaceQuality();
            if (faceQuality != null) {
                Wearables wearables = faceQuality.getWearables();
                if (wearables != null) {
                    Glasses glasses = wearables.getGlasses();
                    if (glasses != null) {
                        // Inclusive comparison: with maxGlassesScore 0.3, a score of 0.3 passes
                        // and 0.31 fails. A maximum of 0.0 accepts only scores of 0.0 or below.
                        return glasses.getScore() <= maxGlassesScore;
                    }
                }
            }
        }
        // Missing face, quality, wearables or glasses data counts as a rejection, not a pass.
        return false;
    }
}
