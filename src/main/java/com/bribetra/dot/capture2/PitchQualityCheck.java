/*
 * Face quality rule that passes a frame when the detected face's head-pitch angle is at or above a
 * configured threshold. The constructor checks the threshold against an interval from -90 to 90.
 * It also builds a query in which the head-pose sub-query has its third flag set, so detection
 * supplies the pose data that accepts reads. accepts walks from face to face quality, head pose
 * and pitch, and rejects the frame when any link is null.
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

public final class PitchQualityCheck implements FaceQualityRule {
    /**
     * Minimum pitch angle a face needs to pass. It is stored first and then checked against -90 to
     * 90.
     */
    public final float threshold;
    /**
     * Built once in the constructor and returned unchanged by getQuery, so every caller receives
     * this same instance.
     */
    public final FaceQualityQuery query;
    public final String name;

    public PitchQualityCheck(float threshold) {
        this.threshold = threshold;
        FloatRanges.requireInRange(threshold, new IntervalFloat(-90.0F, 90.0F));
        int parseInt = Integer.parseInt(NativeReporter.lookup(42264));
        byte b = (byte) (parseInt + 56);
        byte b1 = (byte) (parseInt + 67);
        byte b2 = (byte) (parseInt + 51);
        this.name = StringsKt.decodeToString(new byte[]{(byte) (parseInt + 52), (byte) (parseInt + 45), b, (byte) (parseInt + 39),
                (byte) (parseInt + 44), b1, b, b2, b2, b1, (byte) (parseInt + 48), b2, (byte) (parseInt + 59)});
        SetsKt.emptySet();
        // Only the third HeadPoseQuery flag is true; the image-quality, wearables and expression
        // sub-queries use their no-argument constructors.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(), new HeadPoseQuery(false, false, true), new WearablesQuery(), new ExpressionQuery());
    }

    @Override
    public final FaceQualityQuery getQuery() {
        return this.query;
    }

    @Override
    public final boolean accepts(FaceSnapshot2 frameMeta) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(42265));
        byte b = (byte) (parseInt + 69);
        byte b1 = (byte) (parseInt + 73);
        byte b2 = (byte) (parseInt + 89);
        byte b3 = (byte) (parseInt + 88);
        byte b4 = (byte) (parseInt + 86);
        byte b5 = (byte) (parseInt + 81);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 74), b, (byte) (parseInt + 71), b1, (byte) (parseInt + 37), b2, b3,
                (byte) (parseInt + 83), (byte) (parseInt + 39), b, (byte) (parseInt + 84), b3, b2, b4, b1,
                (byte) (parseInt + 42), b4, b, b5, b1, (byte) (parseInt + 52), b, b4, b, b5, b1, b3, b1, b4,
                (byte) (parseInt + 87)});
        // Each step from face to pitch can be null. A missing step makes the frame fail at the
        // final return instead of throwing.
        FaceDetector.Face face = frameMeta.face;
        if (face != null) {
            FaceQuality quality = face.getFaceQuality();
            if (quality != null) {
                HeadPose headPose = quality.getHeadPose();
                if (headPose != null) {
                    HeadPoseAttribute pitch = headPose.getPitch();
                    if (pitch != null) {
                        // The test is inclusive: with threshold 10, a pitch of exactly 10 passes
                        // and 9.9 fails. A negative threshold such as -20 admits any pitch of -20
                        // or more.
                        return pitch.getAngle() >= this.threshold;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
