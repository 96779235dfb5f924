/*
 * Accepts a captured frame only when it holds a detected face whose confidence is at least a fixed
 * threshold. The threshold is range-checked when the rule is built. The rule also exposes a fixed
 * name and a default FaceQualityQuery through getName and getQuery, which lets callers read its
 * quality requirements the same way as for other FaceQualityRule implementations.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.config.RangeValidator;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceQualityQuery;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FaceConfidenceFilter implements FaceQualityRule {
    /**
     * Minimum accepted face confidence, compared inclusively in accepts and passed to
     * RangeValidator.checkRange with the interval 0.0 to 1.0 during construction.
     */
    public final double threshold;
    public final String label;
    public final FaceQualityQuery query;

    @Override
    public final boolean accepts(FaceSnapshot2 frame) {
        FaceDetector.Face face;
        int offset = Integer.parseInt(NativeReporter.lookup(38446));
        StringsKt.decodeToString(new byte[]{(byte)(offset + 113), (byte)(offset + 108), (byte)(offset + 110), (byte)(offset + 112), (byte)(offset + 76), (byte)(offset + 128), (byte)(offset + 127), (byte)(offset + 122), (byte)(offset + 78), (byte)(offset + 108), (byte)(offset + 123), (byte)(offset + 127), (byte)(offset + 128), (byte)(offset + 125), (byte)(offset + 112), (byte)(offset + 81), (byte)(offset + 125), (byte)(offset + 108), (byte)(offset + 120), (byte)(offset + 112), (byte)(offset + 91), (byte)(offset + 108), (byte)(offset + 125), (byte)(offset + 108), (byte)(offset + 120), (byte)(offset + 112), (byte)(offset + 127), (byte)(offset + 112), (byte)(offset + 125), (byte)(offset + 126)});
        // A frame whose face is null is rejected without reading the threshold. Otherwise the
        // float confidence is widened to double before the comparison. With a threshold of 0.75, a
        // confidence of 0.75 passes because the comparison is inclusive, and 0.74 fails.
        return (face = frame.face) != null ? (double)face.getConfidence() >= this.threshold : false;
    }

    public FaceConfidenceFilter(double threshold) {
        this.threshold = threshold;
        // The field is assigned first, so the range check runs against the stored value rather
        // than a separate copy.
        RangeValidator.checkRange(this.threshold, new IntervalDouble(0.0, 1.0));
        int offset = Integer.parseInt(NativeReporter.lookup(38445));
        this.label = StringsKt.decodeToString(new byte[]{(byte)(offset + 13), (byte)(offset + 8), (byte)(offset + 10), (byte)(offset + 12), (byte)(offset + 38), (byte)(offset + 21), (byte)(offset + 22), (byte)(offset + 27), (byte)(offset + 38), (byte)(offset + 11), (byte)(offset + 12), (byte)(offset + 27), (byte)(offset + 12), (byte)(offset + 10), (byte)(offset + 27), (byte)(offset + 12), (byte)(offset + 11)});
        SetsKt.emptySet();
        // Built with the no-argument FaceQualityQuery constructor, so this rule requests whatever
        // that default selects.
        this.query = new FaceQualityQuery();
    }

    @Override
    public final String getName() {
        return this.label;
    }

    @Override
    public final FaceQualityQuery getQuery() {
        return this.query;
    }
}
