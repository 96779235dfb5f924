/*
 * Accepts a face snapshot only when its image brightness score is at least a threshold fixed at
 * construction, the mirror of the maximum rule. The constructor range-checks the threshold,
 * derives the rule's name from key-shifted bytes, and builds a query asking for a single
 * image-quality measure. accepts follows the snapshot's face through its quality data to the
 * brightness attribute and compares the score from below.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.config.RangeValidator;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceAttribute;
import com.bribetra.dot.face.quality.FaceImageQuality;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.FaceQuality;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.quality.HeadPoseQuery;
import com.bribetra.dot.face.quality.WearablesQuery;
import com.bribetra.dot.face.quality.ExpressionQuery;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * All three fields are final and set in the constructor, so an instance never changes its limit,
 * name or query after it is built.
 */
public final class BrightnessMinRule implements FaceQualityRule {
    public final String name;
    public final FaceQualityQuery query;
    public final double threshold;

    public BrightnessMinRule(double threshold) {
        this.threshold = threshold;
        // The threshold must lie in the interval 0.0 to 1.0. Because the field is assigned inside
        // the constructor, a failing check leaves no partly built rule reachable.
        RangeValidator.checkRange(threshold, new IntervalDouble(0.0d, 1.0d));
        // Integer.parseInt throws NumberFormatException when the looked-up text is not a decimal
        // integer, and construction then fails.
        int key = Integer.parseInt(NativeReporter.lookup(32032));
        // Each byte is the key minus a fixed offset, wrapped to 8 bits by the cast, and the
        // decoded text becomes the value getName returns.
        this.name = StringsKt.decodeToString(new byte[]{(byte) (key - 31), (byte) (key - 15), (byte) (key - 24), (byte) (key - 26), (byte) (key - 25), (byte) (key - 13), (byte) (key - 19), (byte) (key - 28), (byte) (key - 14), (byte) (key - 14), (byte) (key - 2), (byte) (key - 13), (byte) (key - 18), (byte) (key - 18), (byte) (key - 2), (byte) (key - 21), (byte) (key - 18), (byte) (key - 10)});
        key = Integer.parseInt(NativeReporter.lookup(32033));
        // the resulting set is not used
        SetsKt.setOf(StringsKt.decodeToString(new byte[]{(byte) (key + 49), (byte) (key + 44), (byte) (key + 46), (byte) (key + 48), (byte) (key + 74), (byte) (key + 58), (byte) (key + 64), (byte) (key + 63), (byte) (key + 74), (byte) (key + 58), (byte) (key + 49), (byte) (key + 74), (byte) (key + 45), (byte) (key + 58), (byte) (key + 64), (byte) (key + 57), (byte) (key + 47), (byte) (key + 62)}));
        // Only the second of the seven image-quality flags is true, and the other three
        // sub-queries use their no-argument forms, so the detector is asked for one image-quality
        // measure.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(false, true, false, false, false, false, false), new HeadPoseQuery(), new WearablesQuery(), new ExpressionQuery());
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
        FaceImageQuality imageQuality;
        FaceAttribute brightness;
        int key = Integer.parseInt(NativeReporter.lookup(32034));
        // decoded value is discarded
        StringsKt.decodeToString(new byte[]{(byte) (key + 54), (byte) (key + 49), (byte) (key + 51), (byte) (key + 53), (byte) (key + 17), (byte) (key + 69), (byte) (key + 68), (byte) (key + 63), (byte) (key + 19), (byte) (key + 49), (byte) (key + 64), (byte) (key + 68), (byte) (key + 69), (byte) (key + 66), (byte) (key + 53), (byte) (key + 22), (byte) (key + 66), (byte) (key + 49), (byte) (key + 61), (byte) (key + 53), (byte) (key + 32), (byte) (key + 49), (byte) (key + 66), (byte) (key + 49), (byte) (key + 61), (byte) (key + 53), (byte) (key + 68), (byte) (key + 53), (byte) (key + 66), (byte) (key + 67)});
        FaceDetector.Face face = snapshot.face;
        // Any null link from face to brightness makes the rule reject the snapshot rather than
        // throw, so a frame without the measure never counts as bright enough.
        if (face == null || (faceQuality = face.getFaceQuality()) == null || (imageQuality = faceQuality.getImageQuality()) == null || (brightness = imageQuality.getBrightness()) == null) {
            return false;
        }
        // The lower bound is inclusive: with a threshold of 0.3, scores of 0.3 and 0.45 pass and
        // 0.29 fails.
        return brightness.getScore() >= this.threshold;
    }
}
