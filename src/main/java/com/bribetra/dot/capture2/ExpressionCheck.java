/*
 * A face quality rule that passes a frame when the detected face's neutral expression score is at
 * least 0.35. The constructor fixes a name and builds a FaceQualityQuery whose expression part is
 * configured with an eyes query and two flags, while the other parts are default queries; callers
 * read both through getName and getQuery. accepts walks from the face to its quality, expression
 * and neutral attribute, and treats any missing link as a failure.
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

public final class ExpressionCheck implements FaceQualityRule {
    public final String name;
    public final FaceQualityQuery query;

    public ExpressionCheck() {

        // The threshold is checked at construction to lie between 0.0 and 1.0, but accepts repeats
        // the literal 0.35, so changing the threshold means editing both places.
        double score = 0.35;
        RangeValidator.checkRange(score, new IntervalDouble(0.0, 1.0));
        int offset = Integer.parseInt(NativeReporter.get(40442));
        // The name is built by adding fixed offsets to a number parsed from NativeReporter, so its
        // text depends on that lookup's value at run time.
        this.name = StringsKt.decodeToString(new byte[]{(byte) (offset + 132), (byte) (offset + 151),
                (byte) (offset + 143), (byte) (offset + 145), (byte) (offset + 132), (byte) (offset + 146),
                (byte) (offset + 146), (byte) (offset + 136), (byte) (offset + 142), (byte) (offset + 141),
                (byte) (offset + 158), (byte) (offset + 141), (byte) (offset + 132), (byte) (offset + 148),
                (byte) (offset + 147), (byte) (offset + 145), (byte) (offset + 128), (byte) (offset + 139),
                (byte) (offset + 158), (byte) (offset + 147), (byte) (offset + 142), (byte) (offset + 142),
                (byte) (offset + 158), (byte) (offset + 139), (byte) (offset + 142), (byte) (offset + 150)});
        SetsKt.emptySet();
        // Only the expression query receives arguments, an eyes expression query plus the flags
        // false and true; the image quality, head pose and wearables queries are
        // default-constructed.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(),
                new HeadPoseQuery(),
                new WearablesQuery(),
                new ExpressionQuery(
                        new EyesExpressionQuery(),
                        false,
                        true
                )
        );
    }

    @Override
    public String getName() { return this.name; }

    @Override
    public FaceQualityQuery getQuery() {return this.query;}

    @Override
    public boolean accepts(FaceSnapshot2 frameMeta) {
        // Decoded string is not used
        int offset = Integer.parseInt(NativeReporter.get(40443));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 73), (byte) (offset + 68), (byte) (offset + 70),
                (byte) (offset + 72), (byte) (offset + 36), (byte) (offset + 88), (byte) (offset + 87),
                (byte) (offset + 82), (byte) (offset + 38), (byte) (offset + 68), (byte) (offset + 83),
                (byte) (offset + 87), (byte) (offset + 88), (byte) (offset + 85), (byte) (offset + 72),
                (byte) (offset + 41), (byte) (offset + 85), (byte) (offset + 68), (byte) (offset + 80),
                (byte) (offset + 72), (byte) (offset + 51), (byte) (offset + 68), (byte) (offset + 85),
                (byte) (offset + 68), (byte) (offset + 80), (byte) (offset + 72), (byte) (offset + 87),
                (byte) (offset + 72), (byte) (offset + 85), (byte) (offset + 86)});

        // Each level of the chain may be null; the first null link skips to the final return
        // false, so a frame without a face never passes.
        FaceDetector.Face face = frameMeta.face;
        if (face != null) {
            FaceQuality faceQualityEntity = face.getFaceQuality();
            if (faceQualityEntity != null) {
                Expression expression = faceQualityEntity.getExpression();
                if (expression != null) {
                    FaceAttribute faceAttribute = expression.neutral;
                    if (faceAttribute != null) {
                        // Inclusive bound: a neutral score of exactly 0.35 passes, while 0.34
                        // fails.
                        return faceAttribute.getScore() >= 0.35;
                    }
                }
            }
        }
        return false;
    }
}
