/*
 * Quality rule that accepts a face result unless its pitch is above a configured maximum. The
 * maximum is checked once, at construction, against the range 0 to 90. The rule exposes a fixed
 * name and a default FaceQualityQuery, and accepts reads only the tilt angles carried on
 * FaceSnapshot2.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.config.FloatRanges;
import com.bribetra.dot.core.geometry.TiltAngles;
import com.bribetra.dot.core.validation.IntervalFloat;
import com.bribetra.dot.face.quality.FaceQualityQuery;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class TiltAngleFilter implements FaceQualityRule {

    public final float maxPitch;

    public final String name;

    public final FaceQualityQuery query;

    public TiltAngleFilter(float maxPitch) {
        this.maxPitch = maxPitch;
        // Validation runs after the field is set, but an out-of-range value still makes the
        // constructor fail, so no instance is returned.
        FloatRanges.requireInRange(maxPitch, new IntervalFloat(0.0f, 90.0f));
        int parseInt = Integer.parseInt(NativeReporter.get(68395));
        this.name = StringsKt.decodeToString(new byte[]{(byte) (parseInt - 33), (byte) (parseInt - 32), (byte) (parseInt - 15), (byte) (parseInt - 28), (byte) (parseInt - 34), (byte) (parseInt - 32), (byte) (parseInt - 6), (byte) (parseInt - 21), (byte) (parseInt - 28), (byte) (parseInt - 17), (byte) (parseInt - 34), (byte) (parseInt - 29), (byte) (parseInt - 6), (byte) (parseInt - 17), (byte) (parseInt - 22), (byte) (parseInt - 22), (byte) (parseInt - 6), (byte) (parseInt - 29), (byte) (parseInt - 28), (byte) (parseInt - 30), (byte) (parseInt - 29)});
        SetsKt.emptySet();
        // A single default query is built here and returned by every getQuery call.
        this.query = new FaceQualityQuery();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public FaceQualityQuery getQuery() {
        return query;
    }

    @Override
    public boolean accepts(FaceSnapshot2 result) {
        int parseInt = Integer.parseInt(NativeReporter.get(68396));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 133), (byte) (parseInt + 128), (byte) (parseInt + 130), (byte) (parseInt + 132), (byte) (parseInt + 96), (byte) (parseInt + 148), (byte) (parseInt + 147), (byte) (parseInt + 142), (byte) (parseInt + 98), (byte) (parseInt + 128), (byte) (parseInt + 143), (byte) (parseInt + 147), (byte) (parseInt + 148), (byte) (parseInt + 145), (byte) (parseInt + 132), (byte) (parseInt + 101), (byte) (parseInt + 145), (byte) (parseInt + 128), (byte) (parseInt + 140), (byte) (parseInt + 132), (byte) (parseInt + 111), (byte) (parseInt + 128), (byte) (parseInt + 145), (byte) (parseInt + 128), (byte) (parseInt + 140), (byte) (parseInt + 132), (byte) (parseInt + 147), (byte) (parseInt + 132), (byte) (parseInt + 145), (byte) (parseInt + 146)});
        TiltAngles iflyTilt = result.tiltAngles;
        // A result without tilt angles passes, so frames lacking tilt data are never rejected by
        // this rule.
        if (iflyTilt != null) {
            // The comparison is inclusive and uses the signed pitch. With maxPitch 20, pitch 20
            // passes, 20.5 fails, and any negative pitch passes.
            return ((double) iflyTilt.getPitch()) <= ((double) maxPitch);
        }
        return true;
    }
}
