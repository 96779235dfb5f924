/*
 * A face-quality rule that accepts a face only when its mask score is at or below a configured
 * maximum. The constructor checks that maximum against the interval 0 to 1, builds the rule's
 * name, and builds the quality query the rule exposes through getQuery. accepts walks face,
 * quality, wearables and mask, and rejects as soon as any of them is missing.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.config.RangeValidator;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceAttribute;
import com.bribetra.dot.face.quality.FaceQuality;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.quality.Wearables;
import com.bribetra.dot.face.quality.WearablesQuery;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.HeadPoseQuery;
import com.bribetra.dot.face.quality.ExpressionQuery;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.EncodedStrings;

public final class MaskScoreFilter implements FaceQualityRule {
    public final String description;
    /**
     * Inclusive upper limit: with 0.3, a mask score of 0.3 passes and 0.31 fails.
     */
    public final double maxScore;
    public final FaceQualityQuery query;

    public MaskScoreFilter(double maxScore) {
        this.maxScore = maxScore;
        // The field is assigned before this check, so the stored value is set even when the check
        // rejects it.
        RangeValidator.checkRange(maxScore, new IntervalDouble(0.0d, 1.0d));
        int parseInt = Integer.parseInt(EncodedStrings.get(69952));
        byte b = (byte) (parseInt + 146);
        byte b1 = (byte) (parseInt + 132);
        this.description = StringsKt.decodeToString(new byte[]{(byte) (parseInt + 140), (byte) (parseInt + 128), b, (byte) (parseInt + 138),
                (byte) (parseInt + 158), (byte) (parseInt + 143), (byte) (parseInt + 145), b1, b, b1,
                (byte) (parseInt + 141), (byte) (parseInt + 147)});
        SetsKt.emptySet();
        // Built once and returned on every getQuery call. Its WearablesQuery is the part that
        // relates to the mask score read in accepts.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(), new HeadPoseQuery(), new WearablesQuery(false, true), new ExpressionQuery());
    }

    @Override
    public boolean accepts(FaceSnapshot2 frameMeta) {
        int parseInt = Integer.parseInt(EncodedStrings.get(69953));
        byte b = (byte) (parseInt + 87);
        byte b1 = (byte) (parseInt + 91);
        byte b2 = (byte) (parseInt + 107);
        byte b3 = (byte) (parseInt + 106);
        byte b4 = (byte) (parseInt + 104);
        byte b5 = (byte) (parseInt + 99);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 92), b, (byte) (parseInt + 89), b1, (byte) (parseInt + 55), b2, b3,
                (byte) (parseInt + 101), (byte) (parseInt + 57), b, (byte) (parseInt + 102), b3, b2, b4, b1,
                (byte) (parseInt + 60), b4, b, b5, b1, (byte) (parseInt + 70), b, b4, b, b5, b1, b3, b1, b4,
                (byte) (parseInt + 105)});
        // Each missing link, whether a null face, quality, wearables or mask, falls through to
        // false, so a face with no mask data is rejected rather than passed.
        FaceDetector.Face face = frameMeta.face;
        FaceQuality faceQuality = face == null ? null : face.getFaceQuality();
        if (faceQuality != null) {
            Wearables wearables = faceQuality.getWearables();
            if (wearables != null) {
                FaceAttribute mask = wearables.getMask();
                if (mask != null) {
                    // Compared with <=, so a score exactly equal to the maximum is accepted.
                    return mask.getScore() <= this.maxScore;
                }
            }
        }
        return false;
    }

    @Override
    public String getName() {
        // Returns the name fixed in the constructor, the same for every call.
        return this.description;
    }

    @Override
    public FaceQualityQuery getQuery() {
        return this.query;
    }
}
