/*
 * Accepts a captured face only when both eyes look open enough. accepts reads the snapshot's face
 * quality data down to each eye's score and compares the lower of the two scores with a threshold
 * fixed at construction. The constructor checks that threshold, builds the rule's label and
 * prepares a quality query that asks for eye expressions, which getQuery exposes to callers. If
 * any level of that data is missing, the frame is rejected.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.config.RangeValidator;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.Expression;
import com.bribetra.dot.face.quality.ExpressionQuery;
import com.bribetra.dot.face.quality.EyesExpression;
import com.bribetra.dot.face.quality.EyesExpressionQuery;
import com.bribetra.dot.face.quality.FaceAttribute;
import com.bribetra.dot.face.quality.FaceQuality;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.HeadPoseQuery;
import com.bribetra.dot.face.quality.WearablesQuery;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class EyesOpenFilter implements FaceQualityRule {
    /**
     * Minimum score both eyes must reach, within [0, 1].
     */
    public final double threshold;

    /**
     * Built once in the constructor, and every getQuery call returns this same instance.
     */
    public final FaceQualityQuery query;

    @Override
    public final boolean accepts(FaceSnapshot2 frameMeta) {
        // Encoded string; the decoded value is not used.
        int parseInt = Integer.parseInt(NativeReporter.get(40793));
        byte plus31 = (byte) (parseInt + 31);
        byte plus35 = (byte) (parseInt + 35);
        byte plus51 = (byte) (parseInt + 51);
        byte plus50 = (byte) (parseInt + 50);
        byte plus48 = (byte) (parseInt + 48);
        byte plus43 = (byte) (parseInt + 43);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 36), plus31, (byte) (parseInt + 33), plus35, (byte) (parseInt - 1), plus51, plus50,
                (byte) (parseInt + 45), (byte) (parseInt + 1), plus31, (byte) (parseInt + 46), plus50, plus51, plus48, plus35,
                (byte) (parseInt + 4), plus48, plus31, plus43, plus35, (byte) (parseInt + 14), plus31, plus48, plus31, plus43, plus35, plus50, plus35, plus48,
                (byte) (parseInt + 49)});
        // Each step down the face, quality, expression, eyes and eye chain returns false on null
        // instead of throwing.
        FaceDetector.Face face = frameMeta.face;
        if (face == null) {
            return false;
        }
        FaceQuality faceQuality = face.getFaceQuality();
        if (faceQuality == null) {
            return false;
        }
        Expression expression = faceQuality.getExpression();
        if (expression == null) {
            return false;
        }
        EyesExpression eyes = expression.getEyes();
        if (eyes == null) {
            return false;
        }
        FaceAttribute leftEye = eyes.getLeftEye();
        if (leftEye == null) {
            return false;
        }
        double score = leftEye.getScore();
        FaceAttribute rightEye = eyes.getRightEye();
        if (rightEye == null) {
            return false;
        }
        // For example, with left 0.9, right 0.4 and threshold 0.5, the minimum is 0.4, so the
        // frame is rejected. A score exactly equal to the threshold passes.
        return Math.min(score, rightEye.getScore()) >= this.threshold;
    }

    @Override
    public final String getName() {
        return this.label;
    }

    /**
     * Fixed text set in the constructor and returned by getName.
     */
    public final String label;

    public EyesOpenFilter(double threshold) {
        this.threshold = threshold;
        // Threshold must lie within [0, 1].
        RangeValidator.checkRange(threshold, new IntervalDouble((0.0), (1.0)));
        int parseInt = Integer.parseInt(NativeReporter.get(40792));
        byte plus37 = (byte) (parseInt + 37);
        byte plus51 = (byte) (parseInt + 51);
        byte plus63 = (byte) (parseInt + 63);
        byte plus47 = (byte) (parseInt + 47);
        // Each byte is the parsed value plus a fixed offset, so the label depends on that value.
        this.label = StringsKt.decodeToString(new byte[]{plus37, (byte) (parseInt + 57), plus37, plus51, plus63, (byte) (parseInt + 52), plus47, plus47, plus63,
                (byte) (parseInt + 35), (byte) (parseInt + 44), plus47, plus51, plus37, (byte) (parseInt + 36)});
        SetsKt.emptySet();
        // Only the eye expression part is switched on, with both of its flags true and the other
        // two expression flags false.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(), new HeadPoseQuery(), new WearablesQuery(), new ExpressionQuery(new EyesExpressionQuery(true, true), false, false));
    }

    @Override
    public final FaceQualityQuery getQuery() {
        return this.query;
    }
}
