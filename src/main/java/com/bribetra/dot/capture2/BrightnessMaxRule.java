/*
 * Accepts a face snapshot only when its image brightness score is at or below a threshold fixed at
 * construction. The constructor range-checks the threshold, builds the rule's name from bytes
 * shifted by a looked-up key, and prepares the quality query that callers get from getQuery. That
 * query asks for a single image-quality measure. accepts walks from the snapshot's face down to
 * the brightness attribute and compares its score against the threshold.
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
 * The threshold, name and query are final and set once in the constructor, so one instance applies
 * the same limit and the same query for its whole life.
 */
public final class BrightnessMaxRule implements FaceQualityRule {
    public final String name;
    public final FaceQualityQuery query;
    public final double threshold;

    public BrightnessMaxRule(double threshold) {
        this.threshold = threshold;
        // The check runs against the interval 0.0 to 1.0. The field is assigned first, but if the
        // check throws, no instance leaves the constructor.
        RangeValidator.checkRange(threshold, new IntervalDouble(0.0d, 1.0d));
        // Integer.parseInt throws NumberFormatException if the looked-up text is not a decimal
        // integer, which aborts construction.
        int key = Integer.parseInt(NativeReporter.lookup(31808));
        // Each byte is the key plus a fixed offset, cast to byte so the sum wraps modulo 256, then
        // decoded into the name that getName returns.
        this.name = StringsKt.decodeToString(new byte[]{(byte) (key + 46), (byte) (key + 62), (byte) (key + 53), (byte) (key + 51), (byte) (key + 52), (byte) (key + 64), (byte) (key + 58), (byte) (key + 49), (byte) (key + 63), (byte) (key + 63), (byte) (key + 75), (byte) (key + 64), (byte) (key + 59), (byte) (key + 59), (byte) (key + 75), (byte) (key + 52), (byte) (key + 53), (byte) (key + 51), (byte) (key + 52)});
        key = Integer.parseInt(NativeReporter.lookup(31809));
        // the resulting set is not used
        SetsKt.setOf(StringsKt.decodeToString(new byte[]{(byte) (key - 55), (byte) (key - 60), (byte) (key - 58), (byte) (key - 56), (byte) (key - 30), (byte) (key - 46), (byte) (key - 40), (byte) (key - 41), (byte) (key - 30), (byte) (key - 46), (byte) (key - 55), (byte) (key - 30), (byte) (key - 59), (byte) (key - 46), (byte) (key - 40), (byte) (key - 47), (byte) (key - 57), (byte) (key - 42)}));
        // Only the second of the seven image-quality flags is true, and the head pose, wearables
        // and expression queries use their no-argument forms, so the query requests one
        // image-quality measure.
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
        int key = Integer.parseInt(NativeReporter.lookup(31810));
        // decoded value is discarded
        StringsKt.decodeToString(new byte[]{(byte) (key + 178), (byte) (key + 173), (byte) (key + 175), (byte) (key + 177), (byte) (key + 141), (byte) (key + 193), (byte) (key + 192), (byte) (key + 187), (byte) (key + 143), (byte) (key + 173), (byte) (key + 188), (byte) (key + 192), (byte) (key + 193), (byte) (key + 190), (byte) (key + 177), (byte) (key + 146), (byte) (key + 190), (byte) (key + 173), (byte) (key + 185), (byte) (key + 177), (byte) (key + 156), (byte) (key + 173), (byte) (key + 190), (byte) (key + 173), (byte) (key + 185), (byte) (key + 177), (byte) (key + 192), (byte) (key + 177), (byte) (key + 190), (byte) (key + 191)});
        FaceDetector.Face face = snapshot.face;
        // A missing face, face quality, image quality or brightness attribute rejects the snapshot
        // instead of throwing, so a frame with no measured brightness never passes.
        if (face == null || (faceQuality = face.getFaceQuality()) == null || (imageQuality = faceQuality.getImageQuality()) == null || (brightness = imageQuality.getBrightness()) == null) {
            return false;
        }
        // The upper bound is inclusive: with a threshold of 0.7, scores of 0.7 and 0.65 pass and
        // 0.71 fails.
        return brightness.getScore() <= this.threshold;
    }
}
