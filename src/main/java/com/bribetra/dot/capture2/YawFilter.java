/*
 * Filters faces by head-pose yaw. The constructor checks the threshold against the interval
 * -90..90, then fixes the rule's name and its quality query. accepts walks from face to face
 * quality to head pose to yaw, and rejects the frame if any link in that chain is null. The
 * comparison is a signed upper bound with no lower bound, so a negative yaw of any size passes.
 * With a maximum of 20, for example, a yaw of -45 is accepted and a yaw of 25 is rejected.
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

/**
 * Accepts frames whose head-pose yaw angle is at most [maxYawAngle]. The face
 * quality query only asks for the head pose.
 *
 * @param maxYawAngle Maximum accepted yaw angle, between -90 and 90.
 */
public final class YawFilter implements FaceQualityRule {

    /**
     * Compared inclusively against the signed yaw angle, never its absolute value.
     */
    public final float maxYawAngle;
    /**
     * Built once in the constructor and returned unchanged by getName.
     */
    public final String description;
    /**
     * Created once, so getQuery returns the same instance on every call.
     */
    public final FaceQualityQuery query;

    @Override
    public final boolean accepts(FaceSnapshot2 meta) {
        HeadPose headPose;
        int i = Integer.parseInt(NativeReporter.reportCode(68192));
        StringsKt.decodeToString(new byte[]{(byte) (i + 37), (byte) (i + 32), (byte) (i + 34), (byte) (i + 36), (byte) i, (byte) (i + 52), (byte) (i + 51), (byte) (i + 46), (byte) (i + 2), (byte) (i + 32), (byte) (i + 47), (byte) (i + 51), (byte) (i + 52), (byte) (i + 49), (byte) (i + 36), (byte) (i + 5), (byte) (i + 49), (byte) (i + 32), (byte) (i + 44), (byte) (i + 36), (byte) (i + 15), (byte) (i + 32), (byte) (i + 49), (byte) (i + 32), (byte) (i + 44), (byte) (i + 36), (byte) (i + 51), (byte) (i + 36), (byte) (i + 49), (byte) (i + 50)});
        FaceDetector.Face face = meta.face;
        // A snapshot with no face is rejected at once.
        if (face != null) {
            FaceQuality faceQuality = face.getFaceQuality();
            if (faceQuality != null) {
                headPose = faceQuality.getHeadPose();
            } else {
                headPose = null;
            }
        } else {
            headPose = null;
        }
        if (headPose != null) {
            HeadPoseAttribute yaw = headPose.getYaw();
            if (yaw != null) {
                // Inclusive check; with a maximum of 20, a yaw of 20 passes, 20.5 fails and -60
                // passes.
                return yaw.getAngle() <= this.maxYawAngle;
            }
        }
        // A missing head pose or yaw angle rejects the frame instead of letting it pass.
        return false;
    }

    @Override
    public final String getName() {
        return this.description;
    }

    @Override
    public final FaceQualityQuery getQuery() {
        return this.query;
    }

    public YawFilter(float maxYawAngle) {
        this.maxYawAngle = maxYawAngle;
        // The field is already assigned when the threshold is checked against the closed interval
        // -90..90.
        FloatRanges.requireInRange(maxYawAngle, new IntervalFloat(-90.0f, 90.0f));
        int i = Integer.parseInt(NativeReporter.reportCode(68191));
        this.description = StringsKt.decodeToString(new byte[]{(byte) (i + 1), (byte) (i - 23), (byte) (i - 1), (byte) (i + 7), (byte) (i - 4), (byte) (i - 9), (byte) (i - 9), (byte) (i + 7), (byte) (i - 6), (byte) (i - 15), (byte) (i - 17), (byte) (i - 16), (byte) (i - 4)});
        SetsKt.emptySet();
        // The other three sub-queries use their default constructors; only the head-pose query
        // gets explicit flags.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(), new HeadPoseQuery(false, true, false), new WearablesQuery(), new ExpressionQuery());
    }
}
