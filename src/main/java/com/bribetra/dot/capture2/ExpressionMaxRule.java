/*
 * Accepts a face snapshot only when the score of its neutral expression attribute is at or below a
 * threshold fixed at construction. The constructor range-checks the threshold, builds the name
 * from key-shifted bytes, and prepares a query whose expression part is configured. The image
 * quality, head pose and wearables parts keep their no-argument forms. accepts walks face,
 * quality, expression and neutral, and rejects the snapshot on any gap.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.config.RangeValidator;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.Expression;
import com.bribetra.dot.face.quality.ExpressionQuery;
import com.bribetra.dot.face.quality.EyesExpressionQuery;
import com.bribetra.dot.face.quality.FaceAttribute;
import com.bribetra.dot.face.quality.FaceQuality;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.quality.HeadPoseQuery;
import com.bribetra.dot.face.quality.WearablesQuery;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ExpressionMaxRule implements FaceQualityRule {
    public final String name;
    public final FaceQualityQuery query;
    /**
     * Final, so the limit chosen at construction holds for every call to accepts.
     */
    public final double threshold;

    public ExpressionMaxRule(double threshold) {
        this.threshold = threshold;
        // The threshold must fall in the interval 0.0 to 1.0. If the check throws, the rule is
        // never created.
        RangeValidator.checkRange(threshold, new IntervalDouble(0.0d, 1.0d));
        int key = Integer.parseInt(NativeReporter.lookup(40788));
        // Each byte is the key plus an offset, wrapped to 8 bits by the cast and decoded into the
        // name returned by getName. A non-numeric lookup makes parseInt throw first.
        this.name = StringsKt.decodeToString(new byte[]{(byte) (key + 150), (byte) (key + 169), (byte) (key + 161), (byte) (key + 163), (byte) (key + 150), (byte) (key + 164), (byte) (key + 164), (byte) (key + 154), (byte) (key + 160), (byte) (key + 159), (byte) (key + 176), (byte) (key + 159), (byte) (key + 150), (byte) (key + 166), (byte) (key + 165), (byte) (key + 163), (byte) (key + 146), (byte) (key + 157), (byte) (key + 176), (byte) (key + 165), (byte) (key + 160), (byte) (key + 160), (byte) (key + 176), (byte) (key + 153), (byte) (key + 154), (byte) (key + 152), (byte) (key + 153)});
        SetsKt.emptySet();
        // The expression query gets an eyes query plus two flags, false then true. This is the
        // only part that differs from the no-argument sub-queries.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(), new HeadPoseQuery(), new WearablesQuery(), new ExpressionQuery(new EyesExpressionQuery(), false, true));
    }

    @Override // com.bribetra.dot.capture2.FaceQualityRule
    public String getName() {
        return this.name;
    }

    @Override // com.bribetra.dot.capture2.FaceQualityRule
    public FaceQualityQuery getQuery() {
        return this.query;
    }

    @Override // com.bribetra.dot.capture2.FaceQualityRule
    public boolean accepts(FaceSnapshot2 snapshot) {
        FaceQuality faceQuality;
        Expression expression;
        FaceAttribute faceAttribute;
        int key = Integer.parseInt(NativeReporter.lookup(40789));
        // decoded value is discarded
        StringsKt.decodeToString(new byte[]{(byte) (key - 13), (byte) (key - 18), (byte) (key - 16), (byte) (key - 14), (byte) (key - 50), (byte) (key + 2), (byte) (key + 1), (byte) (key - 4), (byte) (key - 48), (byte) (key - 18), (byte) (key - 3), (byte) (key + 1), (byte) (key + 2), (byte) (key - 1), (byte) (key - 14), (byte) (key - 45), (byte) (key - 1), (byte) (key - 18), (byte) (key - 6), (byte) (key - 14), (byte) (key - 35), (byte) (key - 18), (byte) (key - 1), (byte) (key - 18), (byte) (key - 6), (byte) (key - 14), (byte) (key + 1), (byte) (key - 14), (byte) (key - 1), (byte) key});
        FaceDetector.Face face = snapshot.face;
        // A snapshot without a face, quality, expression or neutral attribute is rejected, never
        // passed.
        if (face == null || (faceQuality = face.getFaceQuality()) == null || (expression = faceQuality.getExpression()) == null || (faceAttribute = expression.neutral) == null) {
            return false;
        }
        // The bound is inclusive: with a threshold of 0.4, neutral scores of 0.4 and 0.3 pass and
        // 0.5 fails, so a higher threshold admits more snapshots.
        return faceAttribute.getScore() <= this.threshold;
    }
}
