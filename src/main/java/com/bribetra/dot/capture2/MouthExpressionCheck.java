/*
 * A quality rule that accepts a face snapshot only when its mouth expression score reaches a
 * threshold fixed at construction. Its query asks the detector for expression attributes, and
 * accepts reads the mouth attribute from the resulting face quality. The threshold is validated
 * against the 0.0 to 1.0 interval when the rule is created.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.ExpressionQuery;
import com.bribetra.dot.face.quality.FaceAttribute;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.HeadPoseQuery;
import com.bribetra.dot.face.quality.WearablesQuery;
import com.bribetra.dot.face.quality.EyesExpressionQuery;
import com.bribetra.dot.config.RangeValidator;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class MouthExpressionCheck implements FaceQualityRule {

    /**
     * A fixed rule name built once per instance and returned unchanged by getName.
     */
    public final String name = StringsKt.decodeToString(new byte[]{(byte) (Integer.parseInt(NativeReporter.a(54334)) + 94), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 96), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 102), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 101), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 89), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 112), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 101), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 96), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 96), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 112), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 96), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 97), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 86), (byte) (Integer.parseInt(NativeReporter.a(54334)) + 95)});
    public final double threshold;
    /**
     * Built once per instance, so getQuery returns the same object on every call.
     */
    public final FaceQualityQuery query = new FaceQualityQuery(new FaceImageQualityQuery(), new HeadPoseQuery(), new WearablesQuery(), new ExpressionQuery(new EyesExpressionQuery(), true, false));

    public MouthExpressionCheck(double threshold) {
        this.threshold = threshold;

        // Validated after the field is assigned, against the interval 0.0 to 1.0.
        RangeValidator.checkRange(this.threshold, new IntervalDouble(0.0, 1.0));

        SetsKt.emptySet();
    }

    @Override
    public FaceQualityQuery getQuery() {
        return this.query;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean accepts(FaceSnapshot2 snapshot) {
        FaceAttribute mouth;
        FaceDetector.Face face = snapshot.face;
        // If any link in the chain is missing (the face, its quality, the expression or the mouth
        // attribute), the snapshot is rejected rather than throwing.
        if (face == null || face.getFaceQuality() == null || face.getFaceQuality().getExpression() == null || (mouth = face.getFaceQuality().getExpression().getMouth()) == null) {
            return false;
        }
        // The comparison is inclusive: with a threshold of 0.5, a mouth score of exactly 0.5 is
        // accepted, and a threshold of 0.0 accepts every non-negative score.
        return mouth.getScore() >= this.threshold;
    }
}
