/*
 * Face quality rule that passes when the detected face's yaw angle is at or above a fixed
 * threshold. The constructor checks the threshold against -90 to 90, builds the rule's name, and
 * prepares a query whose head-pose part has only its middle flag set. accepts then reads the yaw
 * from the face's quality data, and getName and getQuery return the stored values.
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

public final class YawAngleCondition implements FaceQualityRule {
    public final float threshold;
    public final String name;
    public final FaceQualityQuery query;

    @Override // com.bribetra.dot.capture2.FaceQualityRule
    public final boolean accepts(FaceSnapshot2 frameMeta) {
        int offset = Integer.parseInt(NativeReporter.lookup(66316));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 9), (byte) (offset + 4), (byte) (offset + 6),
                (byte) (offset + 8), (byte) (offset - 28), (byte) (offset + 24), (byte) (offset + 23),
                (byte) (offset + 18), (byte) (offset - 26), (byte) (offset + 4), (byte) (offset + 19),
                (byte) (offset + 23), (byte) (offset + 24), (byte) (offset + 21), (byte) (offset + 8),
                (byte) (offset - 23), (byte) (offset + 21), (byte) (offset + 4), (byte) (offset + 16),
                (byte) (offset + 8), (byte) (offset - 13), (byte) (offset + 4), (byte) (offset + 21),
                (byte) (offset + 4), (byte) (offset + 16), (byte) (offset + 8), (byte) (offset + 23),
                (byte) (offset + 8), (byte) (offset + 21), (byte) (offset + 22)});
        // Any missing link, whether no face, no quality, no head pose or no yaw, makes the rule
        // return false instead of throwing.
        FaceDetector.Face face = frameMeta.face;
        FaceQuality faceQuality = face == null ? null : face.getFaceQuality();
        if (faceQuality != null) {
            HeadPose headPose = faceQuality.getHeadPose();
            if (headPose != null) {
                HeadPoseAttribute yaw = headPose.getYaw();
                // The comparison is inclusive and one-sided. With a threshold of 20, yaws of 20
                // and 35 pass, while 19.9 and every negative angle fail.
                return yaw != null && yaw.getAngle() >= this.threshold;
            }
        }
        return false;
    }

    @Override // com.bribetra.dot.capture2.FaceQualityRule
    public final String getName() {
        return this.name;
    }

    public YawAngleCondition(float threshold) {
        this.threshold = threshold;
        // The threshold is checked against the interval from -90 to 90 degrees after it has been
        // stored in the field.
        FloatRanges.requireInRange(threshold, new IntervalFloat(-90.0f, 90.0f));
        int offset = Integer.parseInt(NativeReporter.lookup(66315));
        this.name = StringsKt.decodeToString(new byte[]{(byte) (offset + 86), (byte) (offset + 62),
                (byte) (offset + 84), (byte) (offset + 92), (byte) (offset + 81), (byte) (offset + 76),
                (byte) (offset + 76), (byte) (offset + 92), (byte) (offset + 73), (byte) (offset + 66),
                (byte) (offset + 67), (byte) (offset + 81)});
        SetsKt.emptySet();
        // The query is built once per rule, and getQuery returns this same object on every call.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(), new HeadPoseQuery(false, true, false), new WearablesQuery(), new ExpressionQuery());
    }

    @Override // com.bribetra.dot.capture2.FaceQualityRule
    public final FaceQualityQuery getQuery() {
        return this.query;
    }
}
