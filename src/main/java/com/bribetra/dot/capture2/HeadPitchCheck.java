/*
 * A face quality rule that passes a frame when the detected face's head pitch angle is no greater
 * than a limit given at construction. The constructor stores the limit, requires it to lie between
 * -90 and 90, fixes the rule's name, and builds a query whose head pose part gets the flags false,
 * false, true while the other parts stay default. accepts follows the face to its quality, head
 * pose and pitch, and rejects the frame if any of these is missing.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.config.FloatRanges;
import com.bribetra.dot.core.validation.IntervalFloat;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceQuality;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.quality.HeadPose;
import com.bribetra.dot.face.quality.HeadPoseAttribute;
import com.bribetra.dot.face.quality.HeadPoseQuery;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.WearablesQuery;
import com.bribetra.dot.face.quality.ExpressionQuery;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class HeadPitchCheck implements FaceQualityRule {
    public final String name;
    public final float maxPitch;
    public final FaceQualityQuery query;

    public HeadPitchCheck(float maxPitch) {
        super();
        // maxPitch is stored before the range check, but a failing check throws out of the
        // constructor, so no instance is returned holding an out-of-range limit.
        this.maxPitch = maxPitch;

        FloatRanges.requireInRange(maxPitch, new IntervalFloat(-90.0f, 90.0f));
        int offset = Integer.parseInt(NativeReporter.get(40470));
        // The name comes from offsets added to a number parsed from NativeReporter, so a
        // non-numeric lookup throws before the query is built.
        this.name = StringsKt.decodeToString(new byte[]{(byte) (offset + 64), (byte) (offset + 57),
                (byte) (offset + 68), (byte) (offset + 51), (byte) (offset + 56), (byte) (offset + 79),
                (byte) (offset + 68), (byte) (offset + 63), (byte) (offset + 63), (byte) (offset + 79),
                (byte) (offset + 56), (byte) (offset + 57), (byte) (offset + 55), (byte) (offset + 56)});
        SetsKt.emptySet();
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(), new HeadPoseQuery(false, false, true), new WearablesQuery(), new ExpressionQuery());
    }

    @Override
    public String getName() { return this.name; }

    @Override
    public FaceQualityQuery getQuery() { return this.query; }

    @Override
    public boolean accepts(FaceSnapshot2 frameMeta) {
        // Decoded string is not used
        int offset = Integer.parseInt(NativeReporter.get(40471));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 66), (byte) (offset + 61), (byte) (offset + 63),
                (byte) (offset + 65), (byte) (offset + 29), (byte) (offset + 81), (byte) (offset + 80),
                (byte) (offset + 75), (byte) (offset + 31), (byte) (offset + 61), (byte) (offset + 76),
                (byte) (offset + 80), (byte) (offset + 81), (byte) (offset + 78), (byte) (offset + 65),
                (byte) (offset + 34), (byte) (offset + 78), (byte) (offset + 61), (byte) (offset + 73),
                (byte) (offset + 65), (byte) (offset + 44), (byte) (offset + 61), (byte) (offset + 78),
                (byte) (offset + 61), (byte) (offset + 73), (byte) (offset + 65), (byte) (offset + 80),
                (byte) (offset + 65), (byte) (offset + 78), (byte) (offset + 79)});

        // A null at any step falls through to the final return false, so a frame without a
        // measured pitch never passes.
        FaceDetector.Face face = frameMeta.face;
        if (face != null) {
            FaceQuality faceQualityEntity = face.getFaceQuality();
            if (faceQualityEntity != null) {
                HeadPose headPoseEntity = faceQualityEntity.getHeadPose();
                if (headPoseEntity != null) {
                    HeadPoseAttribute headPoseAttribute = headPoseEntity.getPitch();
                    if (headPoseAttribute != null) {
                        // This is a signed comparison. With maxPitch 10, an angle of 10 or -40
                        // passes and 10.5 fails, so only the upper side of the pitch is limited.
                        return headPoseAttribute.getAngle() <= maxPitch;
                    }
                }
            }
        }
        return false;
    }
}
